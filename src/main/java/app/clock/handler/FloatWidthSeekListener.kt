/*
 * Maps the size seek bar onto a floating-window width centred on 214. It publishes each value to
 * QuadeRioController.floatWidthEvent and shows it in hintText.
 */
package app.clock.handler

import android.widget.SeekBar
import app.quaderio.QuadeRioController
import com.rq.clock.ui.activity.QuadeRioActivity

class FloatWidthSeekListener(private val activity: QuadeRioActivity) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The bar's midpoint stands for the default width of 214
        val changeValue =
            if (progress > activity.binding.sizeSeekBar.max / 2) 214 + (progress - activity.binding.sizeSeekBar.max / 2)
            else 214 - (activity.binding.sizeSeekBar.max / 2 - progress)
        QuadeRioController.floatWidthEvent.value = changeValue
        val text = "悬浮窗宽度：$changeValue"
        activity.binding.hintText.text = text
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
