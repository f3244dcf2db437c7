/*
 * Writes the chosen white noise's name into the countdown setting dialog's noise label.
 */
package app.ui.listener

import app.model.WhiteNoise
import com.rq.clock.ui.dialog.CountdownSettingDialog
import com.rq.clock.ui.dialog.WhiteNoiseDialog

class WhiteNoiseSelectionListener(@JvmField val dialog:CountdownSettingDialog) :
    WhiteNoiseDialog.OnNoiseSelectedListener {
    override fun onNoiseSelected(whiteNoise: WhiteNoise) {
        dialog.binding.noiseText.text = whiteNoise.noiseName
    }
}
