/*
 * Stores the repeat choice from RepeatSelector on the countdown-day edit activity and sets the
 * repeat label to the yes or not string to match.
 */
package app.clock.handler

import app.selector.RepeatSelector
import com.rq.clock.R
import com.rq.clock.ui.activity.CountdownDayEditActivity

class CountdownDayRepeatListener(
    val activity: CountdownDayEditActivity
) : RepeatSelector.CountdownDayRepeatCallback {
    override fun onRepeatChanged(isRepeat: Boolean) {
        activity.repeat = isRepeat
        if (isRepeat) {
            activity.binding.repeatText.setText(R.string.yes)
        } else {
            activity.binding.repeatText.setText(R.string.not)
        }
    }
}
