/*
 * Takes the date picked in CountdownDayTimeDialog, stores it on the edit activity and shows it in
 * the date field.
 */
package app.clock.handler

import com.blankj.utilcode.util.TimeUtils
import com.rq.clock.ui.activity.CountdownDayEditActivity
import com.rq.clock.ui.dialog.CountdownDayTimeDialog

class CountdownDayDateListener(
    val activity: CountdownDayEditActivity
) : CountdownDayTimeDialog.OnTimeSelectedListener {
    override fun onTimeSelected(millis: Long) {
        activity.targetTime = millis
        // Only the date is shown, while targetTime keeps the full millis.
        val dateStr = TimeUtils.millis2String(millis, "yyyy-MM-dd")
        activity.binding.dateText.setText(dateStr)
    }
}
