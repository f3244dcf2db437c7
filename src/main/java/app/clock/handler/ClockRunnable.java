/*
 * Runs one of two deferred UI tasks for the clock screen, chosen by kind. Kind 0 hands the
 * binding's root, clock view and corner-icon group to ClockScaleUtils.toggleScale with true,
 * reading the activity's binding again for each view. Any other kind asks the activity to update
 * its corner icons. Each read of binding throws the uninitialised-property exception when it is
 * not yet set, so a kind 0 task must not run before the activity has created its binding.
 */
package app.clock.handler;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.rq.clock.databinding.ActivityClockBinding;
import com.rq.clock.ui.activity.ClockActivity;

import kotlin.jvm.internal.Intrinsics;
import app.media.ClockScaleUtils;

/** Delayed tasks of the clock screen; {@code kind} selects the task. */
public final class ClockRunnable implements Runnable {
    /**
     * 0 selects the scaling task; every other value selects the corner-icon update.
     */
    public final int kind;
    public final ClockActivity activity;

    public ClockRunnable(ClockActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                ActivityClockBinding activityClockBinding = activity.binding;
                // One check per read of binding; if binding is not set the first check already
                // throws, so the inner checks only matter if it is cleared between reads.
                if (activityClockBinding != null) {
                    ConstraintLayout root = activityClockBinding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    ActivityClockBinding clockViewBinding = activity.binding;
                    if (clockViewBinding != null) {
                        ConstraintLayout clockView = clockViewBinding.consClockView;
                        Intrinsics.checkNotNullExpressionValue(clockView, "binding.consClockView");
                        ActivityClockBinding cornerIconsBinding = activity.binding;
                        if (cornerIconsBinding != null) {
                            Group cornerIcons = cornerIconsBinding.groupCornerIcons;
                            Intrinsics.checkNotNullExpressionValue(cornerIcons, "binding.groupCornerIcons");
                            ClockScaleUtils.toggleScale(true, root, clockView, cornerIcons);

                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Any kind other than 0 ends up here.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.updateCornerIcons();
                return;
        }
    }
}
