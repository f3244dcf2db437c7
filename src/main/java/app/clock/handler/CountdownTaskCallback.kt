/*
 * Mirrors the countdown task's ticks and state onto CountdownActivity. Each tick updates the digit
 * clock, a running change toggles the play button between the stop and play icons, and finishing
 * resets it to play.
 */
package app.clock.handler

import com.rq.clock.R
import com.rq.clock.repo.provider.CountDownTaskProvider
import com.rq.clock.ui.activity.CountdownActivity
import com.rq.clock.util.MediaPlayerUtil

class CountdownTaskCallback(
    val activity: CountdownActivity
) : CountDownTaskProvider.TickListener {
    override fun onTick(hours: Int, minutes: Int, seconds: Int) {
        activity.binding.viewDigitClock.update(hours, minutes, seconds)
    }

    override fun onRunningChanged(running: Boolean) {
        if (running) {
            activity.binding.playButton.setImageResource(R.drawable.ic_stop)
        } else {
            activity.binding.playButton.setImageResource(R.drawable.ic_play)
        }
    }

    override fun onFinished() {
        activity.binding.playButton.setImageResource(R.drawable.ic_play)
        // Signals completion to whatever observes countdownEvent, then pauses any playing audio.
        activity.viewModel.value.countdownEvent.value = true
        MediaPlayerUtil.audioPause()
    }
}
