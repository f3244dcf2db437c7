/*
 * Shows a number from 0 to 99 as two images, tens then units, for example 7 as 0 and 7. Bitmaps
 * come from the shared DigitalBitmaps array or from PNG assets under digital/<style>/.
 * setShowDigit stores the number and draws it with the stored style, setFontStyle redraws the
 * stored number in a new style, and setDigitColor tints both images.
 */
package com.rq.clock.ui.floatwindow

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.ImageUtils
import com.rq.clock.databinding.ViewDigitBinding
import app.provider.DigitalBitmaps

class DigitFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewDigitBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept so that setFontStyle can redraw the last shown number. It can be read from outside but
     * only set through setShowDigit.
     */
    var currentDigit: Int = 0
        private set
    /**
     * Starts as "style_1", so setShowDigit loads assets even before setFontStyle is called. A null
     * passed to setFontStyle leaves this field unchanged, so the next setShowDigit goes back to
     * the last non-null style.
     */
    private var fontStyle: String = "style_1"

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, and then
     * neither image is tinted.
     */
    fun setDigitColor(currentTextColor: String) {
        binding.firstImage.setColorFilter(Color.parseColor(currentTextColor))
        binding.secondImage.setColorFilter(Color.parseColor(currentTextColor))
    }

    fun setFontStyle(fontStyle: String?) {
        // 47 splits into 4 and 7, and 7 into 0 and 7, so a single digit gets a leading zero.
        val firstDigit = currentDigit / 10
        val secondDigit = currentDigit % 10
        if (fontStyle == null) {
            // No style given: fall back to the built-in digit bitmaps
            binding.firstImage.setImageBitmap(DigitalBitmaps.bitmaps[firstDigit])
            binding.secondImage.setImageBitmap(DigitalBitmaps.bitmaps[secondDigit])
        } else {
            // Saved before loading so that later setShowDigit calls keep using this style.
            this.fontStyle = fontStyle
            binding.firstImage.setImageBitmap(
                context.assets.open("digital/${fontStyle}/${firstDigit}.png").use { ImageUtils.getBitmap(it) }
            )
            binding.secondImage.setImageBitmap(
                context.assets.open("digital/${fontStyle}/${secondDigit}.png").use { ImageUtils.getBitmap(it) }
            )
        }
    }

    fun setShowDigit(digit: Int) {
        currentDigit = digit
        val firstDigit = digit / 10
        val secondDigit = digit % 10
        // Never null here, so this branch is taken only when an empty style has been passed to
        // setFontStyle.
        if (TextUtils.isEmpty(fontStyle)) {
            binding.firstImage.setImageBitmap(DigitalBitmaps.bitmaps[firstDigit])
            binding.secondImage.setImageBitmap(DigitalBitmaps.bitmaps[secondDigit])
        } else {
            // Digit images are loaded from assets under the current style folder
            binding.firstImage.setImageBitmap(
                context.assets.open("digital/${fontStyle}/${firstDigit}.png").use { ImageUtils.getBitmap(it) }
            )
            binding.secondImage.setImageBitmap(
                context.assets.open("digital/${fontStyle}/${secondDigit}.png").use { ImageUtils.getBitmap(it) }
            )
        }
    }
}
