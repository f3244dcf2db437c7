/*
 * Checks the midday picture, a TimeRemindDialog that ClockProvider shows when its clock reads
 * 12:00 and that closes itself after five seconds of being seen. The default zone is shifted so
 * the real wall clock reads about 15:00. The simulated clock is then set to 12:00 tomorrow, and
 * ClockProvider.start() runs the ticks. The second test leaves the app with its state saved,
 * showing that the five seconds restart from the return instead of running while away. After each
 * test the zone is put back.
 */
package com.rq.clock.clock

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import app.provider.UiEventHolder
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.R
import com.rq.clock.repo.provider.ClockProvider
import com.rq.clock.ui.dialog.TimeRemindDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.rq.clock.OpenScreens
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

/** At the start of the midday period the clock shows its picture, which closes by itself after 5 s of being seen. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.rq.clock.repo.provider"]) // so its System.currentTimeMillis() reads SystemClock
class HealthPeriodTest {
    @get:Rule val screens = OpenScreens()

    /**
     * Captured when the test instance is built, so restoreZone can undo the shift made by
     * showMiddayPicture.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() {
        TimeZone.setDefault(zone)
        // A Calendar keeps the zone it was given, so changing the default alone would not reach
        // ClockProvider's calendar.
        ClockProvider.calendar().timeZone = zone
    }

    @Test
    fun middayPeriodShowsItsPictureAndClosesAfterFiveSeconds() {
        val (_, dialog) = showMiddayPicture()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(4))
        assertTrue(dialog.isAdded)
        // Four seconds and then 1.1 more puts the time just past five seconds, so the picture must
        // be gone. ClockProvider.stop() ends the ticks before the check.
        looper.idleFor(Duration.ofMillis(1100))
        ClockProvider.stop()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun thePictureWaitsWhileTheAppIsAwayAndClosesFiveSecondsAfterItIsBack() {
        val (screen, dialog) = showMiddayPicture()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(2))
        // the user leaves the app: its state is saved, so nothing may close the picture meanwhile
        screen.pause().saveInstanceState(Bundle()).stop()
        // Six seconds away would have closed the picture had the timer kept running, yet it must
        // still be shown.
        looper.idleFor(Duration.ofSeconds(6))
        assertTrue(dialog.isAdded)
        screen.restart().start().resume()
        looper.idleFor(Duration.ofSeconds(4))
        assertTrue(dialog.isAdded)
        // Four plus 1.1 seconds after the return passes five. The picture closing only now shows
        // that the timer counted from the return and not from the first two seconds.
        looper.idleFor(Duration.ofMillis(1100))
        ClockProvider.stop()
        assertFalse(dialog.isAdded)
    }

    private fun showMiddayPicture(): Pair<ActivityController<PopupHost>, TimeRemindDialog> {
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear()
        // ClockTickTask asks TimeUtils.isAm() of the wall clock: a zone where it is now about 15:00 keeps that afternoon.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // (15 - utcHour + 36) % 24 - 12 gives an offset in -12..+11 with local time 15:00. For
        // utcHour 10 it gives 41 % 24 - 12 = 5, so GMT+5. For utcHour 3 it gives 48 % 24 - 12 =
        // -12, so GMT-12, which is 15:00 the day before.
        val afternoon = TimeZone.getTimeZone("GMT%+d".format((15 - utcHour + 36) % 24 - 12))
        TimeZone.setDefault(afternoon)
        ClockProvider.calendar().timeZone = afternoon
        val at = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
        }
        SystemClock.setCurrentTimeMillis(at.timeInMillis)
        // Reset so that an earlier test having shown the picture does not hold it back.
        UiEventHolder.middayPictureShown = false
        val screen = screens.open(PopupHost::class.java).setup()
        val host = screen.get()
        val looper = shadowOf(Looper.getMainLooper())

        ClockProvider.start() // as the clock screen's resume does
        looper.idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("TimeRemindDialog") as TimeRemindDialog
        // The picture must be the remind_afternoon_2 drawable.
        assertEquals(R.drawable.remind_afternoon_2, shadowOf(dialog.binding.ivContent.drawable).createdFromResId)
        return Pair(screen, dialog)
    }
}
