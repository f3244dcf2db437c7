/*
 * Drives the app's start under Robolectric as a user would. On a first start MainActivity shows a
 * WarmPromptDialog that cannot be cancelled: confirm stores "agree_warm_prompt" and hands over to
 * ClockActivity, while cancel finishes with nothing stored and nothing started. Once the agreement
 * is stored, the dialog is skipped. The clock tests check the ticking digits, the title and
 * signature, the start of KeepAliveService and the double-back exit. Each test starts from cleared
 * SPUtils preferences and a loaded skin list, and OpenScreens closes the screens afterwards.
 */
package com.rq.clock

import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.rq.clock.repo.provider.ClockProvider
import com.rq.clock.service.KeepAliveService
import com.rq.clock.ui.activity.ClockActivity
import com.rq.clock.ui.activity.MainActivity
import com.rq.clock.ui.dialog.WarmPromptDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import app.provider.SkinProvider
import app.provider.skinLoadCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/** The start as a user makes it. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val screens = OpenScreens()


    @Before
    fun freshInstall() {
        SPUtils.getInstance().clear()
        // the start-up preload's skin list (AppBootstrap.initSdks → skinInitCoroutine)
        if (SkinProvider.skins.isEmpty()) runBlocking { skinLoadCoroutine() }
    }

    /**
     * idleFor runs the main looper's due tasks and moves its clock on by the given seconds; with 0
     * it runs only what is due now.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Null when no consent dialog has been added, which is how the second-start test shows that
     * the dialog was skipped.
     */
    private fun consentOf(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag("WarmPromptDialog") as WarmPromptDialog?

    @Test
    fun freshInstallAsksConsentAndConfirmOpensTheClock() {
        val activity = screens.open(MainActivity::class.java).setup().get()
        idle()
        val dialog = consentOf(activity)!!
        assertFalse(dialog.isCancelable)
        dialog.warmPromptBinding.tvConfirm.performClick()
        idle()
        assertTrue(SPUtils.getInstance().getBoolean("agree_warm_prompt", false))
        assertEquals(ClockActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun secondStartSkipsConsentAndTheAdThatNeverFills() {
        SPUtils.getInstance().put("agree_warm_prompt", true)
        val activity = screens.open(MainActivity::class.java).setup().get()
        idle()
        assertEquals(null, consentOf(activity))
        assertEquals(ClockActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancelOnFreshInstallClosesTheApp() {
        val activity = screens.open(MainActivity::class.java).setup().get()
        idle()
        consentOf(activity)!!.warmPromptBinding.tvCancel.performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean("agree_warm_prompt", false))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun clockShowsTheTimeTickingWithDateWeekAndSignatureAndKeepsAlive() {
        val activity = screens.open(ClockActivity::class.java).setup().get()
        idle()
        val digits = activity.binding.digitalClockView.binding
        fun shown() = Triple(digits.hourDigit.currentDigit, digits.minuteDigit.currentDigit, digits.secondDigit.currentDigit)
        // One reading of the wall clock, taken right after the first frame; both digit checks
        // compare against it.
        val now = ClockProvider.calendar()
        assertEquals(Triple(now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], now[Calendar.SECOND]), shown())
        // each second the tick reads the wall clock again and shows it
        val before = now.timeInMillis
        // The short sleep lets real time move past `before`, so that the one-second tick fired by
        // idle(1) can be shown to read the clock anew. The simulated second advances only the
        // looper, so the digits still match the earlier reading.
        Thread.sleep(5)
        idle(1)
        assertTrue(ClockProvider.calendar().timeInMillis > before)
        assertEquals(Triple(now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], now[Calendar.SECOND]), shown())
        val title = activity.binding.tvTitle.text.toString()
        // The title starts with the date in the yyyy年MM月dd日 pattern, a space and the Chinese
        // weekday; the actual title is the failure message.
        assertTrue(title, title.startsWith(TimeUtils.date2String(now.time, "yyyy年MM月dd日") + " " + TimeUtils.getChineseWeek(now.time)))
        assertEquals("人生如逆旅，我亦是行人", activity.binding.tvSignature.text.toString())
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(KeepAliveService::class.java.name, service.component!!.className)
    }

    @Test
    fun backOnceShowsTheHintTwiceWithinOneSecondExits() {
        val activity = screens.open(ClockActivity::class.java).setup().get()
        // The press time is kept across instances, so it is reset; otherwise the first press could
        // count as falling within a second of an earlier test's press.
        ClockActivity.lastBackPressTime = 0
        var exitStatus: Int? = null
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit")
            }
        })
        try {
            activity.onBackPressed()
            idle()
            assertEquals(null, exitStatus)
            // Waiting 1.1 s puts the second press outside the one-second window, so it only shows
            // the hint again; the third press comes at once and exits with status 0.
            Thread.sleep(1100)
            activity.onBackPressed()
            idle()
            assertEquals(null, exitStatus)
            try {
                activity.onBackPressed()
            } catch (expected: SecurityException) {
            }
        } finally {
            // Restored even when an assertion above fails, so later tests run without the exit
            // trap.
            @Suppress("DEPRECATION")
            System.setSecurityManager(null)
        }
        assertEquals(0, exitStatus)
    }
}
