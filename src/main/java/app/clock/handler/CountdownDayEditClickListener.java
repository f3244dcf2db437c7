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
import popup.CountdownDayReminderCallback;
import popup.CountdownDayRepeatCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Click handler for CountdownDayEditActivity. Action 0 closes the screen, 1 sets failedEvent, 2
 * opens the repeat popup, 3 opens the reminder popup, 4 saves the day, and any other value sets
 * updatedEvent.
 */
public final class CountdownDayEditClickListener implements View.OnClickListener {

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
                CountdownDayEditActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                break;
            }
            case 1: {
                CountdownDayEditActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // setValue must run on the main thread, which is where click handlers run.
                this$0.getViewModel().failedEvent.setValue(Boolean.TRUE);
                break;
            }
            case 2: {
                CountdownDayEditActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CountdownDayRepeatCallback value = (CountdownDayRepeatCallback) this$0.repeatPopup.getValue();
                ActivityCountdownDayEditBinding binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The popup is shown first and its listener assigned afterwards. Each click
                // installs a fresh listener in place of the old one.
                value.showAsDropDown(binding.repeatLayout, 0, 0, Gravity.END);
                CountdownDayRepeatCallback value2 = (CountdownDayRepeatCallback) this$0.repeatPopup.getValue();
                CountdownDayRepeatListener listener = new CountdownDayRepeatListener(this$0);
                Objects.requireNonNull(value2);
                value2.listener = listener;
                break;
            }
            case 3: {
                CountdownDayEditActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CountdownDayReminderCallback value3 = (CountdownDayReminderCallback) this$0.reminderPopup.getValue();
                ActivityCountdownDayEditBinding binding2 = this$0.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                value3.showAsDropDown(binding2.reminderLayout, 0, 0, Gravity.END);
                CountdownDayReminderCallback value4 = (CountdownDayReminderCallback) this$0.reminderPopup.getValue();
                CountdownDayReminderListener listener2 = new CountdownDayReminderListener(this$0);
                Objects.requireNonNull(value4);
                value4.listener = listener2;
                break;
            }
            case 4: {
                CountdownDayEditActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ActivityCountdownDayEditBinding binding3 = this$0.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String dayName = binding3.nameEdit.getText().toString();
                // Checks run in order and stop at the first failure: an empty name, then no picked
                // date, then a date before today on a non-repeating day.
                if (TextUtils.isEmpty(dayName)) {
                    ToastUtils.showShort(R.string.day_name_can_not_be_empty);
                } else {
                    long targetTime = this$0.targetTime;
                    // A targetTime of zero or below means no date has been picked yet.
                    if (targetTime <= 0) {
                        ToastUtils.showShort(R.string.none_target_date);
                    } else if (!this$0.repeat && targetTime < TimeUtils.string2Millis(TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
                        ToastUtils.showShort(R.string.can_not_be_older_than_today);
                    } else {
                        // Editing an existing day updates it in place and saves it through
                        // UpdateCountDownDay. Its startTime is left unchanged.
                        CountdownDay it = this$0.countdownDay;
                        if (it != null) {
                            it.setName(dayName);
                            it.setTargetTime(this$0.targetTime);
                            it.setRepeat(this$0.repeat);
                            it.setReminder(this$0.reminder);

                            ActivityCountdownDayEditBinding binding4 = this$0.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            it.setSkEnabled(binding4.skSwitchCompat.isChecked());

                            CountdownDayViewModel viewModel = this$0.getViewModel();
                            Objects.requireNonNull(viewModel);
                            new UpdateCountDownDay(it, viewModel).launchIn(ViewModelKt.getViewModelScope(viewModel));
                        }
                        // countdownDay is not reassigned above, so exactly one of the update and
                        // add branches runs.
                        if (this$0.countdownDay == null) {
                            // startTime is the start of today in the default time zone. Formatting
                            // now as yyyy-MM-dd and parsing it back drops the time of day, so
                            // 14:30 becomes 00:00 of the same day.
                            this$0.startTime = TimeUtils.string2Millis(TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd"), "yyyy-MM-dd");

                            // This read keeps the time of day, unlike startTime, and becomes the
                            // first CountdownDay argument.
                            long nowTimeMills = System.currentTimeMillis();
                            long targetTime2 = this$0.targetTime;
                            long startTime = this$0.startTime;
                            boolean repeat = this$0.repeat;
                            boolean reminder = this$0.reminder;
                            ActivityCountdownDayEditBinding binding5 = this$0.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            boolean skChecked = binding5.skSwitchCompat.isChecked();
                            CountdownDay countdownDay = new CountdownDay(nowTimeMills, dayName, targetTime2, startTime, repeat, reminder, skChecked);

                            Intrinsics.stringPlus("initView: ", countdownDay);

                            CountdownDayViewModel viewModel2 = this$0.getViewModel();
                            Objects.requireNonNull(viewModel2);
                            new AddCountDownDay(countdownDay, viewModel2).launchIn(ViewModelKt.getViewModelScope(viewModel2));

                        }
                    }
                }
                break;
            }
            default: {
                CountdownDayEditActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Setting updatedEvent to TRUE is the only effect of this action.
                this$0.getViewModel().updatedEvent.setValue(Boolean.TRUE);
                break;
            }
        }
    }

}
