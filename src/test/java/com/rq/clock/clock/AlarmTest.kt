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

/** J10: an alarm set one minute ahead pops its hint when the clock's tick reaches it; minute 0 is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.rq.clock.repo.provider"]) // so its System.currentTimeMillis() reads SystemClock
class AlarmTest {
    @get:Rule val screens = OpenScreens()

    @Test
    fun alarmOneMinuteAheadShowsTheHintWhenTheClockReachesIt() {
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear()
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

        dialog.binding.hourInput.setText("10")
        dialog.binding.minuteInput.setText("0")
        dialog.binding.saveButton.performClick()
        assertEquals(host.getString(R.string.timeInputHint), dialog.binding.minuteInput.error)
        assertTrue(dialog.isAdded)

        dialog.binding.minuteInput.setText("30")
        dialog.binding.saveButton.performClick()
        looper.idle()
        assertFalse(dialog.isAdded)

        ClockTickTask().run() // ticks each second from here
        looper.idleFor(Duration.ofSeconds(25))
        assertNull(host.supportFragmentManager.findFragmentByTag("AlarmHintDialog"))
        looper.idleFor(Duration.ofSeconds(10))
        ClockProvider.handler.removeCallbacksAndMessages(null)
        val hint = host.supportFragmentManager.findFragmentByTag("AlarmHintDialog") as AlarmHintDialog
        assertEquals("10:30", hint.binding.messageText.text.toString())
    }
}
