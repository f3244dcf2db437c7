package com.rq.clock.clock

import android.os.Looper
import android.os.SystemClock
import app.provider.SolarTermProvider
import app.provider.solarTermInitCoroutine
import app.provider.solarTermTodayCheck
import clockapi.ClockApiServer
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.ui.activity.ClockActivity
import com.rq.clock.ui.dialog.SolarTermDialog
import app.provider.SkinProvider
import app.provider.skinLoadCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.rq.clock.OpenScreens
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.TimeZone

/**
 * On a solar-term day (China time) the term is today's, and the start-up check shows its dialog once that day;
 * the clock's title shows the term, and tapping it opens the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.provider"]) // so its System.currentTimeMillis() reads SystemClock
class SolarTermTest {
    @get:Rule val screens = OpenScreens()

    @Test
    fun winterSolsticeDayShowsTheTermsDialogOncePerDay() {
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear()
        ClockApiServer.forTests() // the dialog's picture comes from the media host's stand-in
        // The 2030 winter solstice falls at 20:09 UTC on 21 December: 22 December in China.
        val at = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).apply { clear(); set(2030, Calendar.DECEMBER, 22, 1, 0) }
        SystemClock.setCurrentTimeMillis(at.timeInMillis)
        assertEquals("冬至", SolarTermProvider.todayTerm())
        assertEquals("冬至", SolarTermProvider.currentSolarTerm())

        val screen = screens.open(PopupHost::class.java).setup()
        val host = screen.get()
        val looper = shadowOf(Looper.getMainLooper())
        runBlocking { solarTermInitCoroutine() }
        looper.idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("SolarTermDialog") as SolarTermDialog
        assertEquals("冬至", dialog.binding.contentText.text.substring(0, 2))
        dialog.binding.closeImage.performClick()
        looper.idle()
        assertFalse(dialog.isAdded)

        solarTermTodayCheck() // a second start the same day
        looper.idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("SolarTermDialog"))
    }

    @Test
    fun clockTitleShowsTheTermAndItsTapOpensTheTermsDialog() {
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear()
        ClockApiServer.forTests()
        if (SkinProvider.skins.isEmpty()) runBlocking { skinLoadCoroutine() } // the start-up preload's skins
        val screen = screens.open(ClockActivity::class.java).setup()
        val clock = screen.get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val title = clock.binding.tvTitle.text.toString()
        assertTrue(title, title.endsWith(" " + SolarTermProvider.currentSolarTerm()))
        assertNull(clock.supportFragmentManager.findFragmentByTag("SolarTermDialog"))
        clock.binding.tvTitle.performClick()
        looper.idle()
        assertTrue(clock.supportFragmentManager.findFragmentByTag("SolarTermDialog") is SolarTermDialog)
    }
}
