/*
 * Handles clicks on the timer screen, picking an action by type. Type 0 closes the activity, and
 * type 1 raises the view model's clickSignal with TRUE. Any other type reads whether the corner
 * icons are visible and hands that flag, the root layout, the digital clock view and the icon
 * group to ClockScaleUtils.toggleScale. That last path reads the activity's binding four times and
 * needs it set at each read.
 */
package app.clock.handler;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.MutableLiveData;

import com.rq.clock.databinding.ActivityTimerBinding;
import com.rq.clock.ui.activity.TimerActivity;
import com.rq.clock.ui.view.clock.DigitalClockView;

import app.media.ClockScaleUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TimerClickListener implements View.OnClickListener {
    public final int type;
    public final TimerActivity activity;

    public TimerClickListener(TimerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TimerActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                TimerActivity signalActivity = this.activity;
                Intrinsics.checkNotNullParameter(signalActivity, "this$0");
                // getViewModel is called on each click, so the signal goes to whatever view model
                // the activity returns at that moment.
                MutableLiveData<Boolean> mutableLiveData = signalActivity.getViewModel().clickSignal;
                Boolean bool = Boolean.TRUE;
                // setValue must run on the main thread, which holds for click callbacks; LiveData
                // notifies active observers even when TRUE is already stored, so every click is
                // delivered.
                mutableLiveData.setValue(bool);
                return;
            default:
                TimerActivity scaleActivity = this.activity;
                Intrinsics.checkNotNullParameter(scaleActivity, "this$0");
                ActivityTimerBinding activityTimerBinding = scaleActivity.binding;
                boolean iconsVisible = true;
                if (activityTimerBinding != null) {
                    // iconsVisible is true only while the corner icons are shown. With no binding
                    // it stays true, but the branch then throws.
                    if (activityTimerBinding.groupCornerIcons.getVisibility() != View.VISIBLE) {
                        iconsVisible = false;
                    }
                    // The binding is read again before each view it supplies, and every read that
                    // finds it null ends in the matching throw below.
                    ActivityTimerBinding rootBinding = scaleActivity.binding;
                    if (rootBinding != null) {
                        ConstraintLayout root = rootBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        ActivityTimerBinding clockViewBinding = scaleActivity.binding;
                        if (clockViewBinding != null) {
                            DigitalClockView digitalClockView = clockViewBinding.viewDigitClock;
                            Intrinsics.checkNotNullExpressionValue(digitalClockView, "binding.viewDigitClock");
                            ActivityTimerBinding cornerIconsBinding = scaleActivity.binding;
                            if (cornerIconsBinding != null) {
                                Group group = cornerIconsBinding.groupCornerIcons;
                                Intrinsics.checkNotNullExpressionValue(group, "binding.groupCornerIcons");
                                // The flag is the icon visibility from before this call, passed
                                // together with the three views toggleScale works on.
                                ClockScaleUtils.toggleScale(iconsVisible, root, digitalClockView, group);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached when the binding is null at the first read.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
