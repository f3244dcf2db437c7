package app.ui.listener;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.rq.clock.databinding.DialogSkinSelectBinding;
import com.rq.clock.ui.dialog.SkinSelectDialog;

/**
 * All three tab fragments share one container. Each is added only on its first selection, then
 * shown while the other two are hidden.
 */
public final class SkinSelectClickListener implements View.OnClickListener {

    public final int action;
    public final SkinSelectDialog dialog;

    public SkinSelectClickListener(SkinSelectDialog skinSelectDialog, int i) {
        this.action = i;
        this.dialog = skinSelectDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            // Action 1 delegates to the dialog, unlike the inline code for the other two tabs.
            case 1:
                this.dialog.showThirdTab();
                return;
            case 2: {
                // The isAdded check stops repeat clicks from adding the same fragment twice, which
                // the FragmentManager rejects.
                if (!this.dialog.getSecondTabFragment().isAdded()) {
                    // 2131296365 is the fragment container of the dialog layout
                    FragmentUtils.add(this.dialog.getChildFragmentManager(), this.dialog.getSecondTabFragment(), 2131296365);
                }
                FragmentUtils.showHide(this.dialog.getSecondTabFragment(),
                        new Fragment[]{this.dialog.getThirdTabFragment(), this.dialog.getFirstTabFragment()});
                // The selected tab gets a visible indicator and bold white text. The others get an
                // INVISIBLE indicator, which keeps its layout space, and normal #bababa text.
                DialogSkinSelectBinding binding = this.dialog.binding;
                binding.secondTabIndicator.setVisibility(View.VISIBLE);
                binding.firstTabIndicator.setVisibility(View.INVISIBLE);
                binding.thirdTabIndicator.setVisibility(View.INVISIBLE);
                binding.tvSecondTab.setTextColor(Color.WHITE);
                binding.tvSecondTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvThirdTab.setTextColor(Color.parseColor("#bababa"));
                binding.tvThirdTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvFirstTab.setTextColor(Color.parseColor("#bababa"));
                binding.tvFirstTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                return;
            }
            // Any other action code selects the first tab, with the same add, show/hide and
            // styling steps as the second.
            default: {
                if (!this.dialog.getFirstTabFragment().isAdded()) {
                    FragmentUtils.add(this.dialog.getChildFragmentManager(), this.dialog.getFirstTabFragment(), 2131296365);
                }
                FragmentUtils.showHide(this.dialog.getFirstTabFragment(),
                        new Fragment[]{this.dialog.getThirdTabFragment(), this.dialog.getSecondTabFragment()});
                DialogSkinSelectBinding binding = this.dialog.binding;
                binding.firstTabIndicator.setVisibility(View.VISIBLE);
                binding.secondTabIndicator.setVisibility(View.INVISIBLE);
                binding.thirdTabIndicator.setVisibility(View.INVISIBLE);
                binding.tvFirstTab.setTextColor(Color.WHITE);
                binding.tvFirstTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvThirdTab.setTextColor(Color.parseColor("#bababa"));
                binding.tvThirdTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvSecondTab.setTextColor(Color.parseColor("#bababa"));
                binding.tvSecondTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                return;
            }
        }
    }
}
