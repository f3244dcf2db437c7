package app.clock.handler;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rq.clock.databinding.ActivityCountdownBinding;
import com.rq.clock.ui.activity.CountdownActivity;
import com.rq.clock.ui.dialog.CountdownTaskDialog;
import com.rq.clock.ui.view.clock.DigitalClockView;

import app.media.ClockScaleUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler is shared by the countdown screen controls. type is fixed at construction and
 * picks the control.
 */
public final class CountdownClickListener implements View.OnClickListener {
    public final int type;
    public final CountdownActivity activity;

    public CountdownClickListener(CountdownActivity countdownActivity, int i) {
        this.type = i;
        this.activity = countdownActivity;
    }

    @Override
    public final void onClick(View it) {
        String str = "binding";
        String str2 = "this$0";
        // type picks the clicked control: 0 close, 1 media select, 2 task dialog, else clock scale
        switch (this.type) {
            case 0:
                CountdownActivity countdownActivity = this.activity;
                Intrinsics.checkNotNullParameter(countdownActivity, str2);
                countdownActivity.finish();
                return;
            case 1:
                countdownActivity = this.activity;
                Intrinsics.checkNotNullParameter(countdownActivity, str2);
                // This only sets the view model's showMediaSelect value to true. The picker dialog
                // is opened by whatever observes that value.
                countdownActivity.getViewModel().showMediaSelect.setValue(Boolean.TRUE);
                return;
            case 2:
                FragmentActivity fragmentActivity = this.activity;
                Intrinsics.checkNotNullParameter(fragmentActivity, str2);
                // A new dialog is created on each click and shown under the tag
                // "CountdownTaskDialog".
                CountdownTaskDialog countdownTaskDialog = new CountdownTaskDialog();
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                countdownTaskDialog.show(supportFragmentManager, "CountdownTaskDialog");
                return;
            // The default branch runs for every type other than 0, 1 and 2.
            default:
                countdownActivity = this.activity;
                Intrinsics.checkNotNullParameter(countdownActivity, str2);
                // Every binding read below is null-checked, and a null binding ends in throw null.
                ActivityCountdownBinding activityCountdownBinding = countdownActivity.binding;
                if (activityCountdownBinding != null) {
                    // 0 is View.VISIBLE, so isScale is true exactly when the corner icon group is
                    // showing. The current visibility, not a stored flag, decides which way the
                    // scale toggles.
                    boolean isScale = activityCountdownBinding.groupCornerIcons.getVisibility() == 0;
                    ActivityCountdownBinding activityCountdownBinding2 = countdownActivity.binding;
                    String str3 = "binding.root";
                    if (activityCountdownBinding2 != null) {
                        ConstraintLayout constraintLayout = activityCountdownBinding2.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, str3);
                        ActivityCountdownBinding activityCountdownBinding3 = countdownActivity.binding;
                        if (activityCountdownBinding3 != null) {
                            DigitalClockView digitalClockView = activityCountdownBinding3.viewDigitClock;
                            Intrinsics.checkNotNullExpressionValue(digitalClockView, "binding.viewDigitClock");
                            activityCountdownBinding3 = countdownActivity.binding;
                            if (activityCountdownBinding3 != null) {
                                Group group = activityCountdownBinding3.groupCornerIcons;
                                Intrinsics.checkNotNullExpressionValue(group, "binding.groupCornerIcons");
                                ClockScaleUtils.toggleScale(isScale, constraintLayout, digitalClockView, group);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
        }
    }
}
