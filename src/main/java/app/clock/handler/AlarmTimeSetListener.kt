package app.clock.handler

import app.provider.LiveEvents
import com.rq.clock.R
import com.rq.clock.ui.activity.ClockActivity
import com.rq.clock.ui.dialog.AlarmSettingDialog

class AlarmTimeSetListener(
    val activity: ClockActivity
) : AlarmSettingDialog.OnTimeSetListener {
    /**
     * Posts the confirmation only while LiveEvents.isAlarmSet, otherwise an empty string. The time
     * is not zero-padded: 7 and 5 give "7:5".
     */
    override fun onTimeSet(hour: Int, minute: Int) {
        if (LiveEvents.isAlarmSet) {
            LiveEvents.alarmTextEvent.postValue(
                activity.getString(
                    R.string.message_time_set,
                    "$hour:$minute"
                )
            )
        } else {
            LiveEvents.alarmTextEvent.postValue("")
        }
    }
}
