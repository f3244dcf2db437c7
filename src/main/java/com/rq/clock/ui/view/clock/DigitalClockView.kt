/*
 * Shows hours, minutes and seconds as three DigitFloatViews separated by two colon images, all
 * inflated from one layout and bound once in init. Init sets every digit to zero and decodes the
 * colon bitmap for both separators. update pushes new values to the three digits and asks the root
 * for a new layout pass; setDigitColor tints the colons and forwards the color string to each
 * digit. Other clock faces embed this view and call setDigitColor on it.
 */
package com.rq.clock.ui.view.clock

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.ImageUtils
import com.rq.clock.R
import com.rq.clock.databinding.ViewDigitalClockBinding
import com.rq.clock.ui.floatwindow.DigitFloatView

class DigitalClockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    val binding: ViewDigitalClockBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_digital_clock, this, false)
        addView(view)

        // Error raised when the inflated layout lacks a required child view
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val colonImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_colon_one)
            ?: throw missingView(R.id.iv_colon_one)
        val separatorImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_colon_two)
            ?: throw missingView(R.id.iv_colon_two)
        val hourDigit = ViewBindings.findChildViewById<DigitFloatView>(view, R.id.view_digit_hour)
            ?: throw missingView(R.id.view_digit_hour)
        val minuteDigit = ViewBindings.findChildViewById<DigitFloatView>(view, R.id.view_digit_minute)
            ?: throw missingView(R.id.view_digit_minute)
        val secondDigit = ViewBindings.findChildViewById<DigitFloatView>(view, R.id.view_digit_second)
            ?: throw missingView(R.id.view_digit_second)
        binding = ViewDigitalClockBinding(
            view as ConstraintLayout, colonImage, separatorImage, hourDigit, minuteDigit, secondDigit
        )
        // The digits start at 0 so the face shows a value before the first update call.
        binding.hourDigit.setShowDigit(0)
        binding.minuteDigit.setShowDigit(0)
        binding.secondDigit.setShowDigit(0)

        // Each colon image decodes its own bitmap from the same asset, and use closes each stream
        // after decoding.
        binding.colonImage.setImageBitmap(
            context.assets.open("digital/style_1/colon.png").use {
                ImageUtils.getBitmap(it)
            }
        )

        // A second decode, not a shared bitmap, so each ImageView holds its own; setColorFilter
        // tints per ImageView either way.
        binding.separatorImage.setImageBitmap(
            context.assets.open("digital/style_1/colon.png").use {
                ImageUtils.getBitmap(it)
            }
        )
    }

    // 显示相应数字
    fun update(hour: Int, minute: Int, second: Int) {
        // The values are not range-checked here; each is passed to its DigitFloatView as given.
        binding.hourDigit.setShowDigit(hour)
        binding.minuteDigit.setShowDigit(minute)
        binding.secondDigit.setShowDigit(second)
        // Once all three digits have new values, the root is asked to measure and lay out again so
        // it can follow any change in the digit views' sizes.
        binding.rootLayout.requestLayout()
    }

    // 设置数字的颜色
    fun setDigitColor(currentTextColor: String) {
        // colonImage parses first, so an unreadable color string throws before either colon or any
        // digit is tinted.
        binding.colonImage.setColorFilter(Color.parseColor(currentTextColor))
        binding.separatorImage.setColorFilter(Color.parseColor(currentTextColor))
        binding.hourDigit.setDigitColor(currentTextColor)
        binding.minuteDigit.setDigitColor(currentTextColor)
        binding.secondDigit.setDigitColor(currentTextColor)
    }
}
