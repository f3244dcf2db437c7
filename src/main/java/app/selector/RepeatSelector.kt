package app.selector

/** The choice made in the countdown day's repeat popup. */
interface RepeatSelector {
    interface CountdownDayRepeatCallback {
        fun onRepeatChanged(isRepeat: Boolean)
    }
}
