/*
 * Shows hours, minutes and seconds on three flip views. The hour view also takes a 12- or 24-hour
 * flag. setDigitColor sets the text colour of the three flips. setSkin restyles them: the font is
 * applied at once, while the card background arrives later through an asynchronous Glide load.
 */
package com.rq.clock.ui.floatwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.skin.Skin
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.rq.clock.databinding.ViewPageTurningQuadeRioBinding

class PageTurningQuadeRioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = ViewPageTurningQuadeRioBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These three values are read only in init. Changing them later does not update the flips.
     */
    var hourValue: Int = 0
    var minuteValue: Int = 0
    var secondValue: Int = 0

    init {
        // The "24HR" preference is read once, at construction, and defaults to true when it has
        // never been stored.
        binding.hourFlip.setHour(hourValue, SPUtils.getInstance().getBoolean("24HR", true))
        binding.minuteFlip.setCurrentValue(minuteValue)
        binding.secondFlip.setCurrentValue(secondValue)
    }

    fun setDigitColor(currentTextColor: String) {
        binding.hourFlip.setFLipTextColor(currentTextColor)
        binding.minuteFlip.setFLipTextColor(currentTextColor)
        binding.secondFlip.setFLipTextColor(currentTextColor)
    }

    /**
     * The font style lines below run before the image has loaded. The backgrounds are swapped only
     * when Glide calls onResourceReady, and never if the load fails.
     */
    fun setSkin(currentSkin: Skin){
        // The skin's half-card image becomes the background of every flip card
        Glide.with(this).asDrawable()
            .load("file:///android_asset/skin/${currentSkin.name}/${currentSkin.pageTurnClockBackgroundHalfImage}")
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // The plain background colour is cleared so that only the loaded drawable
                    // shows behind the text.
                    binding.hourFlip.setBackgroundColor(Color.TRANSPARENT)
                    binding.hourFlip.setFlipTextBackground(resource)
                    binding.minuteFlip.setBackgroundColor(Color.TRANSPARENT)
                    binding.minuteFlip.setFlipTextBackground(resource)
                    binding.secondFlip.setBackgroundColor(Color.TRANSPARENT)
                    binding.secondFlip.setFlipTextBackground(resource)
                }

            })
        binding.hourFlip.setFLipFontStyle(currentSkin.fontStyle)
        binding.minuteFlip.setFLipFontStyle(currentSkin.fontStyle)
        binding.secondFlip.setFLipFontStyle(currentSkin.fontStyle)
    }
}
