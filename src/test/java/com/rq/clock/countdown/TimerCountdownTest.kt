/*
 * Drives the timer and the multi-segment countdown through their screens, reading the shown time
 * from the providers' shared values rather than from the views. Each test starts from cleared
 * preferences and loaded skins. For the logged-in paths, the clock's more-tools dialog is the
 * entry point, and the intent it fires is then opened as the next screen. Time moves only through
 * the paused main looper, so every tick and segment change happens inside idleFor calls. A non-VIP
 * keeps one segment, while a VIP chains several.
 */
package com.rq.clock.countdown

import android.content.Intent
import android.os.Looper
import android.view.View
import app.provider.SkinProvider
import app.provider.skinLoadCoroutine
import app.session.UserSession
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.OpenScreens
import com.rq.clock.account.AccountTestSupport
import com.rq.clock.databinding.DialogMoreToolBinding
import com.rq.clock.repo.provider.CountDownTaskProvider
import com.rq.clock.ui.activity.ClockActivity
import com.rq.clock.ui.activity.CountdownActivity
import com.rq.clock.ui.activity.CountdownSettingActivity
import com.rq.clock.ui.activity.TimerActivity
import com.rq.clock.ui.dialog.CountdownFinishDialog
import com.rq.clock.ui.dialog.MoreToolDialog
import com.rq.clock.ui.dialog.OpenVipHintDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerCountdownTest {
    @get:Rule val screens = OpenScreens()
    private val looper get() = shadowOf(Looper.getMainLooper())

    // The time the digits show, as the tick listeners hand it to viewDigitClock.update.
    private fun shownTimer() = (com.rq.clock.repo.provider.TimerProvider.elapsedMillis / 1000).let {
        "%02d:%02d:%02d".format(it / 3600, it % 3600 / 60, it % 60)
    }
    /**
     * Uses the same hours:minutes:seconds layout for the countdown's remaining time, with the
     * seconds truncated: 59 999 ms shows as 00:00:59.
     */
    private fun shownCountdown() = (CountDownTaskProvider.remainingMillis / 1000).let {
        "%02d:%02d:%02d".format(it / 3600, it % 3600 / 60, it % 60)
    }

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        // Clearing the preferences keeps flags stored by earlier tests, such as the vibration hint
        // asserted below, from leaking in.
        SPUtils.getInstance().clear()
        // The skins live in a process-wide list, so they are loaded only by the first test in the
        // process that finds it empty.
        if (SkinProvider.skins.isEmpty()) runBlocking { skinLoadCoroutine() }
    }

    /** Logged in, the clock's corner 1 opens more tools; [icon] there starts the screen returned. */
    private fun fromMoreTools(icon: (DialogMoreToolBinding) -> View): Intent {
        AccountTestSupport.loginAs("countdown-user")
        val clock = screens.open(ClockActivity::class.java).setup().get()
        looper.idle()
        clock.binding.ivCornerFirst.performClick()
        looper.idle()
        // Drops whatever the clock started during setup, so the intent returned below is the one
        // the tapped icon started, or null if it started nothing.
        shadowOf(clock).clearNextStartedActivities()
        icon((clock.supportFragmentManager.findFragmentByTag("MoreToolDialog") as MoreToolDialog).binding).performClick()
        return shadowOf(clock).nextStartedActivity
    }

    @Test
    fun timerCountsUpPausesAndResets() {
        val opened = fromMoreTools { it.ivTimer }
        assertEquals(TimerActivity::class.java.name, opened.component!!.className)
        // The fired intent is replayed into a fresh screen, so it gets the extras the app would
        // pass.
        val activity = screens.open(TimerActivity::class.java, opened).setup().get()
        activity.binding.playButton.performClick()
        // The first tick runs when the looper runs, then one each 200 ms.
        repeat(16) { looper.idleFor(Duration.ofMillis(200)) }
        // Sixteen steps of 200 ms make 3.2 s, which truncates to 3 whole elapsed seconds.
        assertEquals("00:00:03", shownTimer())
        activity.binding.playButton.performClick()
        // While paused, five more seconds of looper time add nothing.
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals("00:00:03", shownTimer())
        activity.binding.resetButton.performClick()
        assertEquals("00:00:00", shownTimer())
    }

    @Test
    fun oneMinuteCountdownRunsDownToTheFinishDialog() {
        // As AppBootstrap sets it up at start-up.
        CountDownTaskProvider.soundPool = android.media.SoundPool.Builder().setMaxStreams(5).build()
        val opened = fromMoreTools { it.ivCountdown }
        assertEquals(CountdownSettingActivity::class.java.name, opened.component!!.className)
        val setting = screens.open(CountdownSettingActivity::class.java, opened).setup().get()
        // Position 1 on the minute wheel is one minute, as the timePoints check confirms: a single
        // 60 000 ms segment.
        setting.binding.minutePicker.setSelectedItemPosition(1)
        // With vibration on, the finish is expected to set the vibration-hint preference that is
        // checked at the end.
        setting.binding.switchVibration.isChecked = true
        setting.binding.startButton.performClick()
        val started = shadowOf(setting).nextStartedActivity
        assertEquals(CountdownActivity::class.java.name, started.component!!.className)
        // timePoints holds one entry per segment, in milliseconds.
        assertEquals(listOf(60_000L), CountDownTaskProvider.timePoints)
        val activity = screens.open(CountdownActivity::class.java, started).setup().get()
        val time = { shownCountdown() }
        assertEquals("00:01:00", time())
        activity.binding.playButton.performClick()
        looper.idleFor(Duration.ofSeconds(10))
        // Ten seconds running leave 50 s. The next press pauses, so the following ten seconds
        // leave it at 00:00:50.
        assertEquals("00:00:50", time())
        activity.binding.playButton.performClick()
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals("00:00:50", time())
        activity.binding.playButton.performClick()
        looper.idleFor(Duration.ofSeconds(50))
        // Resumed, 50 more seconds reach zero. The extra idle runs what the last tick posted, so
        // the finish dialog is in place before it is looked up.
        looper.idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("CountdownFinishDialog") as CountdownFinishDialog?)
        assertTrue(SPUtils.getInstance().getBoolean("CountDownTaskProvidervibrationHint"))
    }

    @Test
    fun secondSegmentAsNonVipOpensTheVipHintAndNothingStartsWithoutALength() {
        val setting = screens.open(CountdownSettingActivity::class.java).setup().get()
        shadowOf(setting).clearNextStartedActivities() // the start-up ad screen of AdForegroundListener
        // With no length picked, start launches no screen.
        setting.binding.startButton.performClick()
        assertNull(shadowOf(setting).nextStartedActivity)
        // Position 5 picks a length, so add has a segment to append.
        setting.binding.minutePicker.setSelectedItemPosition(5)
        setting.binding.addButton.performClick()
        assertEquals(1, setting.getViewModel().timePoints.size)
        // A second add by a user who is not VIP is refused: the list stays at one entry, and the
        // VIP hint appears once the looper runs.
        setting.binding.addButton.performClick()
        looper.idle()
        assertEquals(1, setting.getViewModel().timePoints.size)
        assertNotNull(setting.supportFragmentManager.findFragmentByTag("OpenVipHintDialog") as OpenVipHintDialog?)
    }

    @Test
    fun asVipTwoSegmentsRunOneAfterTheOther() {
        CountDownTaskProvider.soundPool = android.media.SoundPool.Builder().setMaxStreams(5).build()
        AccountTestSupport.loginAs("countdown-vip")
        // Making the account VIP lets add accept more than one segment.
        AccountTestSupport.payVip()
        val setting = screens.open(CountdownSettingActivity::class.java).setup().get()
        shadowOf(setting).clearNextStartedActivities()
        setting.binding.minutePicker.setSelectedItemPosition(1)
        setting.binding.addButton.performClick()
        setting.binding.minutePicker.setSelectedItemPosition(2)
        // Positions 1 and 2 give segments of 60 000 and 120 000 ms, in the order they were added.
        setting.binding.addButton.performClick()
        setting.binding.startButton.performClick()
        assertEquals(listOf(60_000L, 120_000L), CountDownTaskProvider.timePoints)
        val activity = screens.open(CountdownActivity::class.java, shadowOf(setting).nextStartedActivity).setup().get()
        activity.binding.playButton.performClick()
        looper.idleFor(Duration.ofSeconds(60))
        // After exactly 60 s the first segment is done: the index moves to 1 and the full two
        // minutes of the next segment show, with no finish dialog yet.
        assertEquals(1, CountDownTaskProvider.currentIndex)
        assertEquals("00:02:00", shownCountdown())
        assertNull(activity.supportFragmentManager.findFragmentByTag("CountdownFinishDialog"))
        // the second segment's two minutes; a tick may run a second late on the test's shared clock
        val finish = { activity.supportFragmentManager.findFragmentByTag("CountdownFinishDialog") as CountdownFinishDialog? }
        // Steps stop once the dialog exists. The 125 steps leave five seconds beyond the 120
        // needed.
        repeat(125) { if (finish() == null) looper.idleFor(Duration.ofSeconds(1)) }
        assertNotNull(finish())
    }
}
