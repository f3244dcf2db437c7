/*
 * Switches between a normal and an enlarged layout. When the "scale" preference is off, it only
 * flips otherView between shown and gone. When the preference is on, it animates scaleView about
 * its centre, hides otherView as the zoom-in starts, and shows it again once the zoom-out ends.
 */
@file:JvmName("ClockScaleUtils")

package app.media

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.min

fun toggleScale(isScale: Boolean, parent: View, scaleView: View, otherView: View) {

    val spUtils = SPUtils.getInstance()
    val isOpenClockScale = spUtils.getBoolean("scale", false)
    if (!isOpenClockScale) {
        if (otherView.visibility == View.VISIBLE) {
            otherView.visibility = View.GONE
        } else {
            otherView.visibility = View.VISIBLE
        }
        return
    }
    // Does nothing when the requested state already holds, that is, zooming in while otherView is
    // hidden or zooming out while it is visible.
    if (isScale == (otherView.visibility != View.VISIBLE)) {
        return
    }
    val width = scaleView.measuredWidth.toFloat()
    val height = scaleView.measuredHeight.toFloat()
    // Grows the view only part of the way to full screen: a 540x960 view on a 1080x1920 screen
    // gives min(2, 2) = 2, then (2 - 1) / 2.5 + 1 = 1.4.
    val zoomedScale = (min(ScreenUtils.getScreenWidth() / width, ScreenUtils.getScreenHeight() / height) - 1) / 2.5f + 1
    val scale = ScaleAnimation(
        if (isScale) 1f else zoomedScale,
        if (isScale) zoomedScale else 1f,
        if (isScale) 1f else zoomedScale,
        if (isScale) zoomedScale else 1f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )
    scale.duration = 200
    scale.interpolator = AccelerateDecelerateInterpolator()
    scale.isFillEnabled = true
    // Keeps the final scale once the animation ends, so the view does not snap back.
    scale.fillAfter = true
    scale.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            if (isScale) {
                otherView.visibility = View.GONE
            }
        }

        override fun onAnimationEnd(animation: Animation) {
            if (!isScale) {
                otherView.visibility = View.VISIBLE
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}

    })
    parent.post { scaleView.startAnimation(scale) }
}
