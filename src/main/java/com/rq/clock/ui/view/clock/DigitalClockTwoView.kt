/*
 * Builds a clock face with hour and minute DigitFloatViews, a colon image, three text labels, a
 * divider and a weather icon, all bound from one inflated layout. Init binds the children, applies
 * the cached digital typeface to the labels, loads the colon and weather bitmaps from assets, and
 * debounces taps on the bottom label. Afterwards setDigitColor tints every part, images through a
 * color filter and digits by forwarding the raw string. Hour and minute values are not set here;
 * callers drive them through binding.
 */
package com.rq.clock.ui.view.clock

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils
import app.skin.Fonts
import com.rq.clock.R
import com.rq.clock.base.BaseApplication
import com.rq.clock.databinding.ViewDigitalClockTwoBinding
import com.rq.clock.ui.floatwindow.DigitFloatView
import app.clock.handler.ActionClickListener

class DigitalClockTwoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: ViewDigitalClockTwoBinding

    init {
        // The root is inflated unattached and added by hand, so view is the layout's
        // ConstraintLayout, as the binding constructor below requires.
        val view = LayoutInflater.from(context).inflate(R.layout.view_digital_clock_two, this, false)
        addView(view)

        // Error raised when the inflated layout lacks a required child view
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cons_digit_clock)
            ?: throw missingView(R.id.cons_digit_clock)
        val colonImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_colon_one)
            ?: throw missingView(R.id.iv_colon_one)
        val weatherImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_temperature)
            ?: throw missingView(R.id.iv_temperature)
        val labelTop = ViewBindings.findChildViewById<TextView>(view, R.id.tv_current_date)
            ?: throw missingView(R.id.tv_current_date)
        val labelMiddle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_english_week)
            ?: throw missingView(R.id.tv_english_week)
        val labelBottom = ViewBindings.findChildViewById<TextView>(view, R.id.tv_temperature)
            ?: throw missingView(R.id.tv_temperature)
        val hourDigit = ViewBindings.findChildViewById<DigitFloatView>(view, R.id.view_digit_hour)
            ?: throw missingView(R.id.view_digit_hour)
        val minuteDigit = ViewBindings.findChildViewById<DigitFloatView>(view, R.id.view_digit_minute)
            ?: throw missingView(R.id.view_digit_minute)
        val divider = ViewBindings.findChildViewById<View>(view, R.id.view_line)
            ?: throw missingView(R.id.view_line)
        binding = ViewDigitalClockTwoBinding(
            view as ConstraintLayout, contentLayout, colonImage, weatherImage,
            labelTop, labelMiddle, labelBottom, hourDigit, minuteDigit, divider
        )

        // Shared digital font, created once and cached
        val typeFace = Fonts.digital ?: Typeface.createFromAsset(BaseApplication.instance!!.assets, "font/digital-7-mono-3.ttf").also {
            Fonts.digital = it
        }
        binding.labelTop.typeface = typeFace
        binding.labelMiddle.typeface = typeFace
        binding.labelBottom.typeface = typeFace

        // use closes the asset stream once ImageUtils has decoded it, and also if decoding throws.
        binding.colonImage.setImageBitmap(
            context.assets.open("digital/style_1/colon.png").use {
                ImageUtils.getBitmap(it)
            }
        )

        // The weather icon starts as weather/100.png.
        binding.weatherImage.setImageBitmap(
            context.assets.open("weather/100.png").use {
                // The stream is closed as soon as the bitmap exists; the ImageView keeps only the
                // decoded bitmap.
                ImageUtils.getBitmap(it)
            }
        )

        // Taps on the bottom label within 2000 ms of the last accepted tap are dropped before
        // reaching ActionClickListener.LOCATION_PERMISSION.
        ClickUtils.applySingleDebouncing(binding.labelBottom, 2_000, ActionClickListener.LOCATION_PERMISSION)
    }

    // 设置数字的颜色
    fun setDigitColor(currentTextColor: String) {
        // Color filters tint the colon and weather bitmaps in place of their drawn colors, so the
        // icons follow the text color without separate assets. A string parseColor rejects throws
        // here, before anything has changed.
        binding.colonImage.setColorFilter(Color.parseColor(currentTextColor))
        binding.weatherImage.setColorFilter(Color.parseColor(currentTextColor))
        binding.divider.setBackgroundColor(Color.parseColor(currentTextColor))
        // The DigitFloatViews get the string itself rather than a parsed int and do their own
        // conversion.
        binding.hourDigit.setDigitColor(currentTextColor)
        binding.minuteDigit.setDigitColor(currentTextColor)
        binding.labelTop.setTextColor(Color.parseColor(currentTextColor))
        binding.labelMiddle.setTextColor(Color.parseColor(currentTextColor))
        binding.labelBottom.setTextColor(Color.parseColor(currentTextColor))
    }
}
