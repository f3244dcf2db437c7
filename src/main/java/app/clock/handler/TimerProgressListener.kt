/*
 * Mirrors TimerProvider events onto the timer screen. Ticks go to the digit clock, and
 * running-state changes swap the play button icon.
 */
package app.clock.handler

import com.rq.clock.R
import com.rq.clock.repo.provider.TimerProvider
import com.rq.clock.ui.activity.TimerActivity

class TimerProgressListener(private val activity: TimerActivity) : TimerProvider.TimerListener {
    override fun onTick(hours: Int, minutes: Int, seconds: Int) {
        activity.binding.viewDigitClock.update(hours, minutes, seconds)
    }

    override fun onRunningChanged(isRunning: Boolean) {
        // Running shows the pause icon and stopped shows the play icon, so the icon reflects the
        // action the button would take next.
        if (isRunning) {
            activity.binding.playButton.setImageResource(R.drawable.pause_circle_selected)
        } else {
            activity.binding.playButton.setImageResource(R.drawable.play_circle)
        }
    }
}
