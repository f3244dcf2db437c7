/*
 * Maps the height seek bar onto a floating-window height centred on 140. It publishes each value
 * to QuadeRioController.floatHeightEvent and shows it in the title text.
 */
package app.clock.handler

import android.widget.SeekBar
import app.quaderio.QuadeRioController
import com.rq.clock.ui.activity.QuadeRioActivity

class FloatHeightSeekListener(private val activity: QuadeRioActivity) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The bar's midpoint stands for the default height of 140
        val changeValue =
            if (progress > activity.binding.heightSeekBar.max / 2) 140 + (progress - activity.binding.heightSeekBar.max / 2)
            else 140 - (activity.binding.heightSeekBar.max / 2 - progress)
        // fromUser is not checked, so programmatic progress changes publish too.
        QuadeRioController.floatHeightEvent.value = changeValue
        val text = "悬浮窗高度：$changeValue"
        activity.binding.titleText.text = text
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
