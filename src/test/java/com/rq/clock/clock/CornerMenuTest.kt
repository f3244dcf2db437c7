/*
 * Drives the clock screen's corner menu with touch events and simulated time on the paused main
 * looper. One test walks the whole cycle. The icons are hidden after idling, and a centre tap
 * shows them. The second corner starts SettingActivity, and the first corner, with no user, shows
 * LoginDialog instead of MoreToolDialog. Ten idle seconds then hide the icons again and leave a
 * zoom animation scaling the clock above 1.
 */
package com.rq.clock.clock

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import app.provider.SkinProvider
import app.provider.skinLoadCoroutine
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.OpenScreens
import com.rq.clock.ui.activity.ClockActivity
import com.rq.clock.ui.activity.SettingActivity
import com.rq.clock.ui.dialog.LoginDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A tap shows the corner icons, 10 s idle hides them and zooms the clock, the corners open their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land") // a desk clock's screen, wider than the clock
class CornerMenuTest {
    @get:Rule val screens = OpenScreens()

    /**
     * Advances the main looper's clock by whole seconds and runs each task due by then; idle(0)
     * runs only what is due now.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun tapShowsCornersIdleHidesThemAndZoomsCornersOpenTheirScreens() {
        Utils.init(RuntimeEnvironment.getApplication()) // ScreenUtils measures this test's screen
        SPUtils.getInstance().clear() // no user
        // The stored "scale" flag turns on the zoom that is checked at the end.
        SPUtils.getInstance().put("scale", true)
        if (SkinProvider.skins.isEmpty()) runBlocking { skinLoadCoroutine() } // the start-up preload's skins
        val activity = screens.open(ClockActivity::class.java).setup().get()
        val binding = activity.binding
        // Eleven seconds is past the ten-second idle limit, so the icons start hidden.
        idle(11)
        assertEquals(View.GONE, binding.groupCornerIcons.visibility)

        val at = SystemClock.uptimeMillis()
        val x = binding.root.width / 2f
        val y = binding.root.height / 2f
        // A down and an up at the centre, 50 ms apart, make the tap, and both go through
        // dispatchTouchEvent as real input would.
        activity.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(1)
        assertEquals(View.VISIBLE, binding.groupCornerIcons.visibility)

        // Earlier starts are cleared, so the next check sees only the corner click's intent.
        shadowOf(activity).clearNextStartedActivities()
        binding.ivCornerSecond.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.ivCornerFirst.performClick() // more tools asks for a login first
        // Runs the dialog's pending show transaction, so the tag lookup below finds it.
        idle(0)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("LoginDialog") is LoginDialog)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("MoreToolDialog"))

        idle(10)
        assertEquals(View.GONE, binding.groupCornerIcons.visibility)
        val zoom = Transformation()
        // Samples the running animation at the current animation time. The matrix's first value is
        // its x scale, which must exceed 1 while zoomed.
        binding.consClockView.animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), zoom)
        val values = FloatArray(9).also { zoom.matrix.getValues(it) }
        assertTrue("scale ${values[0]}", values[0] > 1f)
    }
}
