/*
 * Shows the time as three FlipLayouts for hours, minutes and seconds, bound once from an inflated
 * layout. Init shows the starting values from the hour, minute and second fields, reading the
 * "24HR" preference for the hour. setDigitColor forwards a color string to all three flips.
 * setSkin loads the skin's half-background image from assets through Glide and gives it to the
 * flips when it arrives, while the skin's font style is applied at once.
 */
package com.rq.clock.ui.view.clock

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.rq.clock.R
import com.rq.clock.databinding.ViewPageTurningClockBinding
import com.rq.clock.ui.view.FlipLayout
import app.skin.Skin
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class PageTurningClockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    val binding: ViewPageTurningClockBinding

    /**
     * These initializers are declared above init and so run before it, meaning init reads 0 for
     * each field. Init reads them only once; assigning them later does not update the FlipLayouts
     * from this class.
     */
    var hour = 0
    var minute = 0
    var second = 0

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_page_turning_clock, this, false)
        addView(view)

        // Error raised when the inflated layout lacks a required child view
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val hourFlip = ViewBindings.findChildViewById<FlipLayout>(view, R.id.view_digit_hour)
            ?: throw missingView(R.id.view_digit_hour)
        val minuteFlip = ViewBindings.findChildViewById<FlipLayout>(view, R.id.view_digit_minute)
            ?: throw missingView(R.id.view_digit_minute)
        val secondFlip = ViewBindings.findChildViewById<FlipLayout>(view, R.id.view_digit_second)
            ?: throw missingView(R.id.view_digit_second)
        binding = ViewPageTurningClockBinding(view as ConstraintLayout, hourFlip, minuteFlip, secondFlip)

        // getBoolean returns true when "24HR" has never been saved, so the hour flip starts in
        // 24-hour mode by default.
        binding.hourFlip.showHour(hour, SPUtils.getInstance().getBoolean("24HR", true))
        binding.minuteFlip.showNumber(minute)
        binding.secondFlip.showNumber(second)
    }

    // 设置翻页时钟的字体颜色
    fun setDigitColor(currentTextColor: String) {
        binding.hourFlip.setFLipTextColor(currentTextColor)
        binding.minuteFlip.setFLipTextColor(currentTextColor)
        binding.secondFlip.setFLipTextColor(currentTextColor)
    }

    fun setSkin(currentSkin: Skin) {
        // Glide loads asynchronously and is tied to this view's host lifecycle, so the background
        // arrives only after setSkin has returned. If the load fails, onResourceReady never runs
        // and the flips keep their old background.
        Glide.with(this)
            .load(
                "file:///android_asset/skin/${currentSkin.name}/${currentSkin.pageTurnClockBackgroundHalfImage}"
            )
            .into(object : SimpleTarget<Drawable>() {
                // The three flips share this one Drawable instance. Each first has its own
                // background color cleared to transparent, then receives the image.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.hourFlip.setBackgroundColor(Color.TRANSPARENT)
                    binding.hourFlip.setFlipTextBackground(resource)
                    binding.minuteFlip.setBackgroundColor(Color.TRANSPARENT)
                    binding.minuteFlip.setFlipTextBackground(resource)
                    binding.secondFlip.setBackgroundColor(Color.TRANSPARENT)
                    binding.secondFlip.setFlipTextBackground(resource)
                }
            })
        // Font styles are set right away, so for a moment the new font can show on the old
        // background until Glide delivers the image.
        binding.hourFlip.setFLipFontStyle(currentSkin.fontStyle)
        binding.minuteFlip.setFLipFontStyle(currentSkin.fontStyle)
        binding.secondFlip.setFLipFontStyle(currentSkin.fontStyle)
    }
}
