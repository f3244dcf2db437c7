/*
 * Sets alarms through AlarmSettingDialog and checks that AlarmHintDialog shows when the clock's
 * tick reaches them. The wall clock is driven by SystemClock.setCurrentTimeMillis, which the
 * instrumented provider package reads. ClockTickTask().run() starts the tick chain, and the paused
 * main looper then advances it in simulated time. After each run the pending ticks are removed
 * from ClockProvider.handler so they stop firing. Cases cover input checks, hour 24, minute 0 and
 * 12-hour mode.
 */
package com.rq.clock.clock

import android.os.Looper
import android.os.SystemClock
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.R
import com.rq.clock.repo.provider.ClockProvider
import com.rq.clock.repo.provider.ClockTickTask
import com.rq.clock.ui.dialog.AlarmHintDialog
import com.rq.clock.ui.dialog.AlarmSettingDialog
import com.rq.clock.ui.activity.ClockActivity
import app.provider.SkinProvider
import app.provider.skinLoadCoroutine
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.FragmentActivity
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
import java.time.Duration
import java.util.Calendar

/** An alarm set one minute ahead pops its hint when the clock's tick reaches it; hour 24, minute 0 and 12-hour mode ring too. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.rq.clock.repo.provider"]) // so its System.currentTimeMillis() reads SystemClock
class AlarmTest {
    @get:Rule val screens = OpenScreens()

    @Test
    fun alarmOneMinuteAheadShowsTheHintWhenTheClockReachesIt() {
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear()
        // Tomorrow at 10:29:30 is thirty seconds before the 10:30 alarm set below. Using tomorrow
        // keeps that time in the future whatever hour the test runs.
        val at = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 29); set(Calendar.SECOND, 30)
        }
        SystemClock.setCurrentTimeMillis(at.timeInMillis)
        val screen = screens.open(PopupHost::class.java).setup()
        val host = screen.get()
        val looper = shadowOf(Looper.getMainLooper())
        val dialog = AlarmSettingDialog()
        dialog.show(host.supportFragmentManager, "AlarmSettingDialog")
        looper.idle()

        // The field caps input at two characters, so eleven nines become "99", which is out of
        // range for an hour.
        dialog.binding.hourInput.setText("99999999999") // two digits at most
        assertEquals("99", dialog.binding.hourInput.text.toString())
        dialog.binding.saveButton.performClick()
        // Hour 99 fails and sets timeInputHint as the error. Minute 60 does the same below, and
        // the dialog stays added both times.
        assertEquals(host.getString(R.string.timeInputHint), dialog.binding.hourInput.error)
        dialog.binding.hourInput.setText("10")
        dialog.binding.minuteInput.setText("60")
        dialog.binding.saveButton.performClick()
        assertEquals(host.getString(R.string.timeInputHint), dialog.binding.minuteInput.error)
        assertTrue(dialog.isAdded)

        dialog.binding.minuteInput.setText("30")
        dialog.binding.saveButton.performClick()
        looper.idle()
        // A valid 10:30 saves and dismisses the dialog.
        assertFalse(dialog.isAdded)

        ClockTickTask().run() // ticks each second from here
        // From 10:29:30, 25 s reaches 10:29:55, still before the alarm, so no hint is shown.
        looper.idleFor(Duration.ofSeconds(25))
        assertNull(host.supportFragmentManager.findFragmentByTag("AlarmHintDialog"))
        // Ten more seconds pass 10:30:00 and end at 10:30:05, so the hint is now shown.
        looper.idleFor(Duration.ofSeconds(10))
        // Removing every pending callback ends the per-second chain, so it does not run on during
        // later idling.
        ClockProvider.handler.removeCallbacksAndMessages(null)
        val hint = host.supportFragmentManager.findFragmentByTag("AlarmHintDialog") as AlarmHintDialog
        assertEquals("10:30", hint.binding.messageText.text.toString())
    }

    /**
     * Builds a time that is the given number of days from today, at the given hour, minute and
     * second in the default zone.
     */
    private fun at(days: Int, hour: Int, minute: Int, second: Int) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, days); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, second)
    }.timeInMillis

    /** Saves [hour]:[minute] in the alarm dialog, then lets the clock run from [then] for 10 s. */
    private fun alarmHint(host: FragmentActivity, hour: String, minute: String, then: Long): String {
        val dialog = AlarmSettingDialog()
        dialog.show(host.supportFragmentManager, "AlarmSettingDialog")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.binding.hourInput.setText(hour)
        dialog.binding.minuteInput.setText(minute)
        dialog.binding.saveButton.performClick()
        // The clock moves to then only after the save, and the ticks start from there.
        SystemClock.setCurrentTimeMillis(then)
        ClockTickTask().run()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        ClockProvider.handler.removeCallbacksAndMessages(null)
        val hint = host.supportFragmentManager.findFragmentByTag("AlarmHintDialog") as AlarmHintDialog
        // The hint is dismissed at once, so the next call in the same test finds only its own
        // dialog by tag.
        return hint.binding.messageText.text.toString().also { hint.dismissNow() }
    }

    @Test
    fun hourTwentyFourRingsAtMidnightAndAnAlarmOnTheHourRings() {
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear()
        val host = screens.open(PopupHost::class.java).setup().get()
        // Three days on at 00:04:55, ten seconds pass 00:05, which the alarm 24:5 matches. The
        // hint echoes the input unpadded as "24:5".
        assertEquals("24:5", alarmHint(host, "24", "5", at(3, 0, 4, 55)))
        // Minute 0 rings too: from 06:59:55 the tick reaches 07:00, and the hint reads "7:0".
        assertEquals("7:0", alarmHint(host, "7", "0", at(3, 6, 59, 55)))
    }

    @Test
    fun twelveHourClockShowsTwelveAtNoonAndItsAlarmRings() {
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear()
        // Storing false for "24HR" puts the clock in 12-hour mode.
        SPUtils.getInstance().put("24HR", false)
        if (SkinProvider.skins.isEmpty()) runBlocking { skinLoadCoroutine() }
        SystemClock.setCurrentTimeMillis(at(4, 12, 9, 30))
        val clock = screens.open(ClockActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // At 12:09:30 in 12-hour mode the hour digit must read 12, not 0.
        assertEquals(12, clock.binding.digitalClockView.binding.hourDigit.currentDigit)
        // The 12:10 alarm rings from 12:09:55, and the hint keeps the entered form.
        assertEquals("12:10", alarmHint(clock, "12", "10", at(4, 12, 9, 55)))
    }
}
