/*
 * Switches between the three tabs of the skin-selection dialog, or closes it, based on the action
 * code fixed at construction. Action 1 hands the skin tab to the dialog itself. Actions 2 and
 * above show the background or text-color fragment in the shared container and hide the other two.
 * They then restyle the tab headers so the chosen one has a visible indicator and white bold text,
 * and the others an invisible indicator and grey normal text.
 */
package app.ui.listener;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.rq.clock.R;
import com.rq.clock.databinding.DialogSkinSelectBinding;
import com.rq.clock.ui.dialog.SkinSelectDialog;

public final class SkinSelectClickListener implements View.OnClickListener {

    public final int action;
    public final SkinSelectDialog dialog;

    public SkinSelectClickListener(SkinSelectDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.showSkinTab();
                return;
            case 2: {
                // Fragments are added only when first selected; the isAdded check keeps the same
                // instance from being added a second time, which the fragment manager rejects.
                if (!this.dialog.getBackgroundFragment().isAdded()) {
                    // basic_frame is the fragment container of the dialog layout
                    FragmentUtils.add(this.dialog.getChildFragmentManager(), this.dialog.getBackgroundFragment(), R.id.basic_frame);
                }
                // The first argument is shown and each fragment in the array is hidden, so
                // switching tabs keeps fragment state instead of replacing it.
                FragmentUtils.showHide(this.dialog.getBackgroundFragment(),
                        new Fragment[]{this.dialog.getSkinFragment(), this.dialog.getTextColorFragment()});
                DialogSkinSelectBinding binding = this.dialog.binding;
                binding.backgroundTabIndicator.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps each indicator's space, so the tab row does not
                // shift when the selection changes.
                binding.textColorTabIndicator.setVisibility(View.INVISIBLE);
                binding.skinTabIndicator.setVisibility(View.INVISIBLE);
                binding.backgroundTabText.setTextColor(Color.WHITE);
                binding.backgroundTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Unselected headers use this grey, set in both branches so returning from either
                // tab resets it.
                binding.skinTabText.setTextColor(Color.parseColor("#bababa"));
                binding.skinTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.textColorTabText.setTextColor(Color.parseColor("#bababa"));
                binding.textColorTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                return;
            }
            // Every code other than 0 to 2 selects the text-color tab; its steps mirror case 2
            // with the background and text-color roles swapped.
            default: {
                if (!this.dialog.getTextColorFragment().isAdded()) {
                    FragmentUtils.add(this.dialog.getChildFragmentManager(), this.dialog.getTextColorFragment(), R.id.basic_frame);
                }
                FragmentUtils.showHide(this.dialog.getTextColorFragment(),
                        new Fragment[]{this.dialog.getSkinFragment(), this.dialog.getBackgroundFragment()});
                DialogSkinSelectBinding binding = this.dialog.binding;
                binding.textColorTabIndicator.setVisibility(View.VISIBLE);
                binding.backgroundTabIndicator.setVisibility(View.INVISIBLE);
                binding.skinTabIndicator.setVisibility(View.INVISIBLE);
                binding.textColorTabText.setTextColor(Color.WHITE);
                binding.textColorTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.skinTabText.setTextColor(Color.parseColor("#bababa"));
                binding.skinTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.backgroundTabText.setTextColor(Color.parseColor("#bababa"));
                binding.backgroundTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                return;
            }
        }
    }
}
