/*
 * Handles the two buttons of the alarm-setting dialog, choosing cancel or confirm by the mode
 * given at construction. Confirm reads the hour and minute text fields from the dialog's binding.
 * On bad input it puts an error on the field and keeps the dialog open. Otherwise it toggles the
 * alarm stored in the static LiveEvents fields: entering the time already saved clears the alarm,
 * and any other valid time replaces it. The dialog's OnTimeSetListener, if set, then receives the
 * entered values and the dialog closes.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.rq.clock.R;
import com.rq.clock.databinding.DialogAlarmSettingBinding;
import com.rq.clock.ui.dialog.AlarmSettingDialog;
import app.provider.LiveEvents;

/**
 * 闹钟设置弹窗控件点击事件监听类
 */
public final class AlarmSettingClickListener implements View.OnClickListener {

    /**
     * Selects the action: 0 cancels, and any other value confirms.
     */
    public final int mode;
    /**
     * Dialog whose binding, listener and dismiss() the branches below use.
     */
    public final AlarmSettingDialog dialog;

    public AlarmSettingClickListener(AlarmSettingDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // 取消
                AlarmSettingDialog dialog = this.dialog;
                // Throws if the dialog reference is null, before dismiss could be called on it.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            default:
                // 确定
                AlarmSettingDialog alarmDialog = this.dialog;
                Intrinsics.checkNotNullParameter(alarmDialog, "this$0");
                // The binding is read fresh from the dialog at each use. A null binding means the
                // view is not set up, and throwUninitializedPropertyAccessException throws, so the
                // throw null after it is never reached.
                DialogAlarmSettingBinding hourBinding = alarmDialog.binding;
                if (hourBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String hourStr = hourBinding.hourInput.getText().toString();
                // Hours 1 to 24 pass. For example, "0" or "25" sets the error text, and break
                // leaves the switch, so nothing is saved and the dialog stays open.
                if (TextUtils.isEmpty(hourStr) || Integer.parseInt(hourStr) == 0 || Integer.parseInt(hourStr) > 24) {
                    DialogAlarmSettingBinding hourErrorBinding = alarmDialog.binding;
                    if (hourErrorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    hourErrorBinding.hourInput.setError(alarmDialog.getString(R.string.timeInputHint));
                    break;
                }
                DialogAlarmSettingBinding minuteBinding = alarmDialog.binding;
                if (minuteBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String minuteStr = minuteBinding.minuteInput.getText().toString();
                // Accepts minutes 0 to 59 only.
                if (TextUtils.isEmpty(minuteStr) || Integer.parseInt(minuteStr) > 59) {
                    DialogAlarmSettingBinding minuteErrorBinding = alarmDialog.binding;
                    if (minuteErrorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    minuteErrorBinding.minuteInput.setError(alarmDialog.getString(R.string.timeInputHint));
                    break;
                }
                // Both strings have already passed the empty and range checks, so these parses
                // repeat values the checks accepted.
                int hours = Integer.parseInt(hourStr);
                int minutes = Integer.parseInt(minuteStr);
                // 与已保存的时间相同则关闭闹钟，否则开启并保存
                if (LiveEvents.alarmHour == hours && LiveEvents.alarmMinute == minutes) {
                    // Example: with 7:30 saved, entering 7:30 switches the alarm off and uses -1
                    // as the unset marker for both fields. Entering 7:45 instead stores 7 and 45
                    // and sets isAlarmSet.
                    LiveEvents.isAlarmSet = false;
                    LiveEvents.alarmHour = -1;
                    LiveEvents.alarmMinute = -1;
                } else {
                    LiveEvents.isAlarmSet = true;
                    LiveEvents.alarmHour = hours;
                    LiveEvents.alarmMinute = minutes;
                }
                AlarmSettingDialog.OnTimeSetListener onTimeSetListener = alarmDialog.listener;
                if (onTimeSetListener != null) {
                    // Runs after LiveEvents is updated, and gets the entered time even when that
                    // entry just cleared the alarm.
                    onTimeSetListener.onTimeSet(Integer.parseInt(hourStr), Integer.parseInt(minuteStr));
                }
                // Dismiss comes last, so an invalid entry, which breaks out earlier, never closes
                // the dialog.
                alarmDialog.dismiss();
                break;
        }
    }
}
