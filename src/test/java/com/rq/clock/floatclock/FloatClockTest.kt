/*
 * Walks the float-clock screen from a denied overlay permission to a live window, moving time by
 * setting SystemClock and idling the paused main looper. The skins and float styles are loaded
 * first, as at start-up, so the style list and the float have data. The float window is then found
 * among the views held by Robolectric's WindowManager shadow. The screen's switch, sliders and
 * style list shape the float, and switching it off hides the float and stops its ticking.
 */
package com.rq.clock.floatclock

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import app.bootstrap.ProviderInits
import app.model.UserInfo
import app.provider.SkinProvider
import app.session.UserSession
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.makeramen.roundedimageview.RoundedImageView
import com.rq.clock.R
import com.rq.clock.ui.activity.QuadeRioActivity
import com.rq.clock.ui.floatwindow.DigitFloatView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration
import java.util.Calendar

/** More tools → float clock: permission first, then a ticking window over other apps that the sliders shape. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.quaderio"]) // so ClockTicker's System.currentTimeMillis() reads SystemClock
class FloatClockTest {
    /**
     * Runs every main-looper task due within d. With ZERO, it runs only what is due now.
     */
    private fun idle(d: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(d)

    @Test
    fun switchNeedsThePermissionThenShowsATickingFloatThatSlidersShapeAndSwitchOffHides() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        SkinProvider.pendingSkins.clear()
        val load = ProviderInits.skins() // the start's load of the skins and float styles
        // The pending skins are cleared so the load starts fresh, and the looper is idled until
        // the returned job completes.
        while (!load.isCompleted) idle()
        val activity = Robolectric.buildActivity(QuadeRioActivity::class.java).setup().get()
        val switch = activity.binding.enableSwitch

        ShadowSettings.setCanDrawOverlays(false)
        switch.performClick()
        idle()
        // Without the overlay permission the switch stays off, and the permission dialog's button
        // opens the overlay settings.
        assertFalse(switch.isChecked)
        val dialog = activity.supportFragmentManager.findFragmentByTag("FloatWindowPermissionDialog")!!
        dialog.requireView().requireViewById<View>(R.id.btn_open_setting).performClick()
        idle()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)

        ShadowSettings.setCanDrawOverlays(true)
        // Calendar months start at 0, so this is 5 January at 09:30:10, and the float's seconds
        // digit starts at 10.
        SystemClock.setCurrentTimeMillis(Calendar.getInstance().apply { set(2026, 0, 5, 9, 30, 10) }.timeInMillis)
        switch.performClick()
        idle()
        assertTrue(switch.isChecked)
        val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // single fails unless exactly one attached view holds the float content.
        val float = Shadow.extract<ShadowWindowManagerImpl>(wm).views.single { it.findViewById<View>(R.id.fl_float_content) != null }
        assertTrue(float.isShown)
        // The styles' background (#CC000000) is dark, so the edge is drawn light grey to stay visible.
        assertEquals(Color.parseColor("#CCCCCC"), float.requireViewById<RoundedImageView>(R.id.iv_float_bg).borderColor)
        val seconds = float.requireViewById<View>(R.id.view_float_digital).requireViewById<DigitFloatView>(R.id.view_digit_second)
        assertEquals(10, seconds.currentDigit)
        idle(Duration.ofSeconds(2))
        // Two seconds of looper time move the ticking seconds digit from 10 to 12.
        assertEquals(12, seconds.currentDigit)

        activity.binding.opacitySeekBar.progress = 40
        activity.binding.sizeSeekBar.progress = 150
        activity.binding.heightSeekBar.progress = 0
        idle()
        // An opacity of 40 gives an alpha of 0.4. A size of 150 gives a content box 264 dp wide,
        // and a height of 0 gives one 40 dp high.
        assertEquals(0.4f, float.requireViewById<View>(R.id.iv_float_bg).alpha, 0.001f)
        val content = float.requireViewById<View>(R.id.fl_float_content).layoutParams
        assertEquals(SizeUtils.dp2px(264f), content.width)
        assertEquals(SizeUtils.dp2px(40f), content.height)

        // The VIP style (last) for a user who is not VIP: the VIP hint, and the style stays unchosen; a VIP gets it.
        val list = activity.binding.rcvClock
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Child 3 is the fourth and last style.
        list.getChildAt(3).performClick()
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("OpenVipHintDialog"))
        assertEquals(0, activity.styleAdapter.selectedPosition)
        // With the user now VIP, the same tap selects style 3.
        UserSession.setUserInfo(UserInfo(1, "vip", true, "MONTH"))
        list.getChildAt(3).performClick()
        idle()
        assertEquals(3, activity.styleAdapter.selectedPosition)

        switch.performClick()
        idle(Duration.ofSeconds(2))
        assertFalse(float.isShown)
        // After switching off, the window is hidden and two more seconds leave the digit at 12, so
        // ticking has stopped.
        assertEquals(12, seconds.currentDigit)
    }
}
