/*
 * Copies the chosen white noise onto the countdown setting screen, storing the object in the
 * activity's field and showing its name in the noise label.
 */
package app.clock.handler

import app.model.WhiteNoise
import com.rq.clock.ui.activity.CountdownSettingActivity
import com.rq.clock.ui.dialog.WhiteNoiseDialog

/** The white noise picked in WhiteNoiseDialog becomes the countdown's. */
class WhiteNoiseListener(private val activity: CountdownSettingActivity) : WhiteNoiseDialog.OnNoiseSelectedListener {
    override fun onNoiseSelected(noise: WhiteNoise) {
        activity.whiteNoise = noise
        activity.binding.noiseText.text = noise.noiseName
    }
}
