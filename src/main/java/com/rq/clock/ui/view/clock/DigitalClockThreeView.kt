/*
 * Same structure as the other text-label clock faces, but inflating the three-layout: a background
 * image, shadow layout, two labels and a nested DigitalClockView are bound once in init, and the
 * labels get the cached digital typeface. Callers use binding for content and setDigitColor to
 * tint labels and nested digits together.
 */
package com.rq.clock.ui.view.clock

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.enjoytoday.shadow.ShadowLayout
import app.skin.Fonts
import com.makeramen.roundedimageview.RoundedImageView
import com.rq.clock.R
import com.rq.clock.base.BaseApplication
import com.rq.clock.databinding.ViewDigitalClockThreeBinding

class DigitalClockThreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: ViewDigitalClockThreeBinding

    init {
        // attachToRoot is false so inflate hands back the inflated root itself; attaching here
        // instead would return this FrameLayout and break the cast further down.
        val view = LayoutInflater.from(context).inflate(R.layout.view_digital_clock_three, this, false)
        addView(view)

        // Error raised when the inflated layout lacks a required child view
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backgroundImage = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.iv_bg)
            ?: throw missingView(R.id.iv_bg)
        val shadowLayout = ViewBindings.findChildViewById<ShadowLayout>(view, R.id.shadowLayout)
            ?: throw missingView(R.id.shadowLayout)
        val labelTop = ViewBindings.findChildViewById<TextView>(view, R.id.tv_current_month_date)
            ?: throw missingView(R.id.tv_current_month_date)
        val labelBottom = ViewBindings.findChildViewById<TextView>(view, R.id.tv_english_week)
            ?: throw missingView(R.id.tv_english_week)
        val clockView = ViewBindings.findChildViewById<DigitalClockView>(view, R.id.view_digit_clock)
            ?: throw missingView(R.id.view_digit_clock)
        binding = ViewDigitalClockThreeBinding(
            view as ConstraintLayout, backgroundImage, shadowLayout, labelTop, labelBottom, clockView
        )

        // Shared digital font, created once and cached
        val typeFace = Fonts.digital ?: Typeface.createFromAsset(BaseApplication.instance!!.assets, "font/digital-7-mono-3.ttf").also {
            Fonts.digital = it
        }
        binding.labelTop.typeface = typeFace
        binding.labelBottom.typeface = typeFace
    }

    // 设置数字的颜色
    fun setDigitColor(currentTextColor: String) {
        // Parsing happens per call, so a bad string fails here before the nested clock or the
        // bottom label are touched.
        binding.labelTop.setTextColor(Color.parseColor(currentTextColor))
        binding.clockView.setDigitColor(currentTextColor)
        binding.labelBottom.setTextColor(Color.parseColor(currentTextColor))
    }
}
