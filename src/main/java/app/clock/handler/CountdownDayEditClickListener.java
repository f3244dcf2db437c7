/*
 * Validates the edit form and saves it from state kept on the activity: targetTime, repeat,
 * reminder, countdownDay and startTime, plus the name field and switch read from the binding. On
 * save, an existing countdownDay is changed in place and handed to UpdateCountDownDay. A null
 * countdownDay instead leads to a new CountdownDay being built and handed to AddCountDownDay. Both
 * jobs are given the view model's coroutine scope. The popup actions wire the repeat and reminder
 * popups back to the activity through new listener objects. Every branch reads the activity's
 * fields directly, so its binding must be inflated before any click arrives.
 */
package app.clock.handler;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.R;
import com.rq.clock.databinding.ActivityCountdownDayEditBinding;
import com.rq.clock.ui.activity.CountdownDayEditActivity;
import com.rq.clock.viewmodel.CountdownDayViewModel;

import app.countdown.AddCountDownDay;
import app.countdown.UpdateCountDownDay;
import app.model.CountdownDay;
import popup.CountdownDayReminderPopup;
import popup.CountdownDayRepeatPopup;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Click handler for CountdownDayEditActivity. Action 0 closes the screen, 1 sets failedEvent, 2
 * opens the repeat popup, 3 opens the reminder popup, 4 saves the day, and any other action sets
 * updatedEvent.
 */
public final class CountdownDayEditClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; codes 0 to 4 have cases, and every other value takes the
     * default branch.
     */
    public final int action;
    public final CountdownDayEditActivity activity;

    public CountdownDayEditClickListener(CountdownDayEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CountdownDayEditActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 1: {
                CountdownDayEditActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // setValue delivers synchronously, so active observers of failedEvent run before
                // this click handler returns; it must be called on the main thread.
                activity.getViewModel().failedEvent.setValue(Boolean.TRUE);
                break;
            }
            case 2: {
                CountdownDayEditActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The popup is shown first and its listener assigned afterwards; a fresh
                // CountdownDayRepeatListener bound to the activity replaces the previous one on
                // every click.
                CountdownDayRepeatPopup popup = activity.repeatPopup.getValue();
                ActivityCountdownDayEditBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Drops down below repeatLayout with no x or y offset, aligned by Gravity.END to
                // the anchor's end edge.
                popup.showAsDropDown(binding.repeatLayout, 0, 0, Gravity.END);
                CountdownDayRepeatPopup listenerPopup = activity.repeatPopup.getValue();
                CountdownDayRepeatListener listener = new CountdownDayRepeatListener(activity);
                Objects.requireNonNull(listenerPopup);
                listenerPopup.listener = listener;
                break;
            }
            case 3: {
                CountdownDayEditActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same show-then-assign order as the repeat popup, anchored on reminderLayout and
                // given a new CountdownDayReminderListener each time.
                CountdownDayReminderPopup popup = activity.reminderPopup.getValue();
                ActivityCountdownDayEditBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                popup.showAsDropDown(binding.reminderLayout, 0, 0, Gravity.END);
                CountdownDayReminderPopup listenerPopup = activity.reminderPopup.getValue();
                CountdownDayReminderListener listener = new CountdownDayReminderListener(activity);
                Objects.requireNonNull(listenerPopup);
                listenerPopup.listener = listener;
                break;
            }
            case 4: {
                CountdownDayEditActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityCountdownDayEditBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only a zero-length name is rejected by TextUtils.isEmpty; a name made only of
                // spaces passes and is saved as typed.
                String dayName = binding.nameEdit.getText().toString();
                // Checks run in order and stop at the first failure: an empty name, then no picked
                // date, then a date before today on a non-repeating day.
                if (TextUtils.isEmpty(dayName)) {
                    ToastUtils.showShort(R.string.day_name_can_not_be_empty);
                } else {
                    long targetTime = activity.targetTime;
                    // A targetTime of 0 or less counts as no date picked.
                    if (targetTime <= 0) {
                        ToastUtils.showShort(R.string.none_target_date);
                    } else if (!activity.repeat && targetTime < TimeUtils.string2Millis(TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
                        ToastUtils.showShort(R.string.can_not_be_older_than_today);
                    } else {
                        // Editing path: the existing day object is changed in place with the
                        // form's values, including the skSwitchCompat state, then handed to
                        // UpdateCountDownDay with the view model.
                        CountdownDay it = activity.countdownDay;
                        if (it != null) {
                            it.setName(dayName);
                            it.setTargetTime(activity.targetTime);
                            it.setRepeat(activity.repeat);
                            it.setReminder(activity.reminder);

                            ActivityCountdownDayEditBinding editedDayBinding = activity.binding;
                            if (editedDayBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            it.setSkEnabled(editedDayBinding.skSwitchCompat.isChecked());

                            CountdownDayViewModel viewModel = activity.getViewModel();
                            Objects.requireNonNull(viewModel);
                            new UpdateCountDownDay(it, viewModel).launchIn(ViewModelKt.getViewModelScope(viewModel));
                        }
                        if (activity.countdownDay == null) {
                            // New-day path: startTime becomes today's midnight, worked out with
                            // the same format-then-parse step as the date check above, and is
                            // stored on the activity before the CountdownDay is built.
                            activity.startTime = TimeUtils.string2Millis(TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd"), "yyyy-MM-dd");

                            long nowTimeMills = System.currentTimeMillis();
                            long newDayTargetTime = activity.targetTime;
                            long startTime = activity.startTime;
                            boolean repeat = activity.repeat;
                            boolean reminder = activity.reminder;
                            ActivityCountdownDayEditBinding newDayBinding = activity.binding;
                            if (newDayBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            boolean skChecked = newDayBinding.skSwitchCompat.isChecked();
                            // The current system time in milliseconds is the first constructor
                            // argument, and the switch state is read at the moment of saving.
                            CountdownDay countdownDay = new CountdownDay(nowTimeMills, dayName, newDayTargetTime, startTime, repeat, reminder, skChecked);

                            Intrinsics.stringPlus("initView: ", countdownDay);

                            CountdownDayViewModel viewModel = activity.getViewModel();
                            Objects.requireNonNull(viewModel);
                            new AddCountDownDay(countdownDay, viewModel).launchIn(ViewModelKt.getViewModelScope(viewModel));

                        }
                    }
                }
                break;
            }
            default: {
                CountdownDayEditActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Like action 1, setValue notifies active observers at once, here on updatedEvent.
                activity.getViewModel().updatedEvent.setValue(Boolean.TRUE);
                break;
            }
        }
    }

}
