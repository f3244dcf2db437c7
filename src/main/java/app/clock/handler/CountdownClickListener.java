/*
 * Handles taps on the countdown screen's controls. One listener class serves several views, and
 * the type code given to its constructor chooses the action. Each tap first checks that the owning
 * activity is non-null. It then finishes the activity, sets the view model's showMediaSelect to
 * TRUE, shows a CountdownTaskDialog, or toggles the clock's scale. The scale path reads the
 * activity's binding, which must already be set when a tap arrives; if it is null, an
 * UninitializedPropertyAccessException is thrown instead of the tap being ignored.
 */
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
 * Its only state is two final fields, so one instance per control can be made once and attached
 * with setOnClickListener, and the same branch runs on every tap.
 */
public final class CountdownClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1 and 2 are the named actions, and every other value, such
     * as 3 or -1, falls through to the scale toggle.
     */
    public final int type;
    public final CountdownActivity activity;

    public CountdownClickListener(CountdownActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Property name passed to throwUninitializedPropertyAccessException, so the exception
        // message names the unset binding.
        String bindingName = "binding";
        // Parameter name reported by checkNotNullParameter, which throws a NullPointerException
        // when the activity reference is null.
        String ownerName = "this$0";
        // type picks the clicked control: 0 close, 1 media select, 2 task dialog, else clock scale
        switch (this.type) {
            case 0:
                CountdownActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, ownerName);
                activity.finish();
                return;
            case 1:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, ownerName);
                // Only raises a flag on the view model; no dialog is opened from this listener for
                // this control.
                activity.getViewModel().showMediaSelect.setValue(Boolean.TRUE);
                return;
            case 2:
                FragmentActivity fragmentActivity = this.activity;
                Intrinsics.checkNotNullParameter(fragmentActivity, ownerName);
                CountdownTaskDialog countdownTaskDialog = new CountdownTaskDialog();
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                // A new dialog is created on each tap and added to the activity's support fragment
                // manager under the tag CountdownTaskDialog.
                countdownTaskDialog.show(supportFragmentManager, "CountdownTaskDialog");
                return;
            default:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, ownerName);
                ActivityCountdownBinding activityCountdownBinding = activity.binding;
                if (activityCountdownBinding != null) {
                    // isScale is true exactly when the corner icon group is showing. The current
                    // visibility, not a stored flag, decides which way the scale toggles.
                    boolean isScale = activityCountdownBinding.groupCornerIcons.getVisibility() == View.VISIBLE;
                    // binding is read again before each use and checked for null each time; on the
                    // normal path every read returns the same object, so the root layout, clock
                    // view and icon group all come from one binding.
                    ActivityCountdownBinding rootBinding = activity.binding;
                    String rootName = "binding.root";
                    if (rootBinding != null) {
                        ConstraintLayout constraintLayout = rootBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, rootName);
                        ActivityCountdownBinding clockAndIconsBinding = activity.binding;
                        if (clockAndIconsBinding != null) {
                            DigitalClockView digitalClockView = clockAndIconsBinding.viewDigitClock;
                            Intrinsics.checkNotNullExpressionValue(digitalClockView, "binding.viewDigitClock");
                            clockAndIconsBinding = activity.binding;
                            if (clockAndIconsBinding != null) {
                                Group group = clockAndIconsBinding.groupCornerIcons;
                                Intrinsics.checkNotNullExpressionValue(group, "binding.groupCornerIcons");
                                // toggleScale receives the state before the toggle: corner icons
                                // VISIBLE pass true, while GONE or INVISIBLE pass false.
                                ClockScaleUtils.toggleScale(isScale, constraintLayout, digitalClockView, group);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                    throw null;
                }
                // Reached only when binding is still null; the thrown exception ends the method,
                // so the throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
        }
    }
}
