/*
 * Stores the reminder choice from ReminderSelector on the countdown-day edit activity and switches
 * the label between the daily-repeat reminder text and the plain reminder text.
 */
package app.clock.handler

import app.selector.ReminderSelector
import com.rq.clock.R
import com.rq.clock.ui.activity.CountdownDayEditActivity

class CountdownDayReminderListener(
    val activity: CountdownDayEditActivity
) : ReminderSelector.CountdownDayReminderCallback {
    override fun onReminderChanged(isReminder: Boolean) {
        activity.reminder = isReminder
        if (isReminder) {
            activity.binding.reminderText.setText(R.string.repeat_remind_everyday)
        } else {
            activity.binding.reminderText.setText(R.string.remind)
        }
    }
}
