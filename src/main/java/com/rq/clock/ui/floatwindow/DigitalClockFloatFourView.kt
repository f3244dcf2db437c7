/*
 * Inflates a layout holding a clockView and passes text colour and the skin's font style on to it;
 * no other part of the skin is used.
 */
package com.rq.clock.ui.floatwindow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.skin.Skin
import com.rq.clock.databinding.ViewDigitalQuadeRioFourBinding

class DigitalClockFloatFourView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding =
        ViewDigitalQuadeRioFourBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDigitColor(currentTextColor: String) {
        binding.clockView.setDigitColor(currentTextColor)
    }

    /**
     * Only currentSkin.fontStyle is read, and it may be null, which clockView then receives as is.
     */
    fun setSkin(currentSkin: Skin) {
        binding.clockView.setFontStyle(currentSkin.fontStyle)
    }
}
