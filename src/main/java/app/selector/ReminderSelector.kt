package app.selector

/** The choice made in the countdown day's reminder popup. */
interface ReminderSelector {
    interface CountdownDayReminderCallback {
        fun onReminderChanged(isReminder: Boolean)
    }
}
