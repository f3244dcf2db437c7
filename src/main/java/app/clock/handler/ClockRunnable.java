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
     * kind 0 toggles the clock scale, and any other value refreshes the corner icons.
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
                ClockActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The binding is read and checked three times. If the binding is unset, the task
                // throws instead of scaling part of the views.
                ActivityClockBinding activityClockBinding = activity.binding;
                if (activityClockBinding != null) {
                    ConstraintLayout constraintLayout = activityClockBinding.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    ActivityClockBinding activityClockBinding2 = activity.binding;
                    if (activityClockBinding2 != null) {
                        ConstraintLayout constraintLayout2 = activityClockBinding2.consClockView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.consClockView");
                        ActivityClockBinding activityClockBinding3 = activity.binding;
                        if (activityClockBinding3 != null) {
                            Group group = activityClockBinding3.groupCornerIcons;
                            Intrinsics.checkNotNullExpressionValue(group, "binding.groupCornerIcons");
                            // The root, the clock view and the corner icon group are passed
                            // together, so all three change in the same call.
                            ClockScaleUtils.toggleScale(true, constraintLayout, constraintLayout2, group);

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
            default:
                ClockActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");

                // Runs whenever the task is posted, with no binding check here.
                activity2.updateCornerIcons();
                return;
        }
    }
}
