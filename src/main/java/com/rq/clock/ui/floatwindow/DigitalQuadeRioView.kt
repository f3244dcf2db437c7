/*
 * Shows hours, minutes and seconds as three two-digit views with two colon images between them.
 * setTime pushes each value into its digit view. setDigitColor tints the colons and all three
 * digit views. setFontStyle restyles only the digits.
 */
package com.rq.clock.ui.floatwindow

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.ImageUtils
import com.rq.clock.databinding.ViewDigitalQuadeRioBinding

class DigitalQuadeRioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewDigitalQuadeRioBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Starts as 00:00:00. The colons always come from the style_1 folder, and setFontStyle never
     * changes them.
     */
    init {
        binding.digitOne.setShowDigit(0)
        binding.digitTwo.setShowDigit(0)
        binding.digitThree.setShowDigit(0)
        // Both separators use the colon image of the default style
        binding.colonOne.setImageBitmap(context.assets.open("digital/style_1/colon.png").use { ImageUtils.getBitmap(it) })
        binding.colonTwo.setImageBitmap(context.assets.open("digital/style_1/colon.png").use { ImageUtils.getBitmap(it) })
    }

    fun setTime(hour: Int, minute: Int, second: Int) {
        binding.digitOne.setShowDigit(hour)
        binding.digitTwo.setShowDigit(minute)
        binding.digitThree.setShowDigit(second)
        // New digit bitmaps may differ in size from the old ones, so layout is asked to run again.
        binding.root.requestLayout()
    }

    /**
     * An unparseable colour makes the first parseColor throw, so nothing is tinted, not even the
     * colons.
     */
    fun setDigitColor(currentTextColor: String) {
        binding.colonOne.setColorFilter(Color.parseColor(currentTextColor))
        binding.colonTwo.setColorFilter(Color.parseColor(currentTextColor))
        binding.digitOne.setDigitColor(currentTextColor)
        binding.digitTwo.setDigitColor(currentTextColor)
        binding.digitThree.setDigitColor(currentTextColor)
    }

    /**
     * A null style goes to each digit view unchanged.
     */
    fun setFontStyle(fontStyle: String?) {
        binding.digitOne.setFontStyle(fontStyle)
        binding.digitTwo.setFontStyle(fontStyle)
        binding.digitThree.setFontStyle(fontStyle)
    }
}
