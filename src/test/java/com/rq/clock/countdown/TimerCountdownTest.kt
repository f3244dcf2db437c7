package com.rq.clock.countdown

// Not compiled yet (src/test/waiting): it goes to src/test/java/com/rq/clock/countdown once
// TimerActivity, CountdownSettingActivity and CountdownActivity are in the build. It passed on
// branch timer with temporary stand-ins for the classes of other issues.

import android.content.Intent
import android.os.Looper
import app.session.UserSession
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.repo.provider.CountDownTaskProvider
import com.rq.clock.ui.activity.CountdownActivity
import com.rq.clock.ui.activity.CountdownSettingActivity
import com.rq.clock.ui.activity.TimerActivity
import com.rq.clock.ui.dialog.CountdownFinishDialog
import com.rq.clock.ui.dialog.OpenVipHintDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerCountdownTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    // The time the digits show, as the tick listeners hand it to viewDigitClock.update.
    private fun shownTimer() = (com.rq.clock.repo.provider.TimerProvider.elapsedMillis / 1000).let {
        "%02d:%02d:%02d".format(it / 3600, it % 3600 / 60, it % 60)
    }
    private fun shownCountdown() = (CountDownTaskProvider.remainingMillis / 1000).let {
        "%02d:%02d:%02d".format(it / 3600, it % 3600 / 60, it % 60)
    }

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear()
    }

    @Test
    fun timerCountsUpPausesAndResets() {
        val activity = Robolectric.buildActivity(TimerActivity::class.java).setup().get()
        activity.binding.playButton.performClick()
        // The first tick runs when the looper runs, then one each 200 ms.
        repeat(16) { looper.idleFor(Duration.ofMillis(200)) }
        assertEquals("00:00:03", shownTimer())
        activity.binding.playButton.performClick()
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals("00:00:03", shownTimer())
        activity.binding.resetButton.performClick()
        assertEquals("00:00:00", shownTimer())
    }

    @Test
    fun oneMinuteCountdownRunsDownToTheFinishDialog() {
        // As AppBootstrap sets it up at start-up.
        CountDownTaskProvider.soundPool = android.media.SoundPool.Builder().setMaxStreams(5).build()
        val setting = Robolectric.buildActivity(CountdownSettingActivity::class.java).setup().get()
        setting.binding.minutePicker.setSelectedItemPosition(1)
        setting.binding.switchVibration.isChecked = true
        setting.binding.startButton.performClick()
        val started = shadowOf(setting).nextStartedActivity
        assertEquals(CountdownActivity::class.java.name, started.component!!.className)
        assertEquals(listOf(60_000L), CountDownTaskProvider.timePoints)
        val activity = Robolectric.buildActivity(CountdownActivity::class.java, started).setup().get()
        val time = { shownCountdown() }
        assertEquals("00:01:00", time())
        activity.binding.playButton.performClick()
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals("00:00:50", time())
        activity.binding.playButton.performClick()
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals("00:00:50", time())
        activity.binding.playButton.performClick()
        looper.idleFor(Duration.ofSeconds(50))
        looper.idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("CountdownFinishDialog") as CountdownFinishDialog?)
        assertTrue(SPUtils.getInstance().getBoolean("CountDownTaskProvidervibrationHint"))
    }

    @Test
    fun secondSegmentAsNonVipOpensTheVipHintAndNothingStartsWithoutALength() {
        val setting = Robolectric.buildActivity(CountdownSettingActivity::class.java).setup().get()
        shadowOf(setting).clearNextStartedActivities() // the start-up ad screen of AdForegroundListener
        setting.binding.startButton.performClick()
        assertNull(shadowOf(setting).nextStartedActivity)
        setting.binding.minutePicker.setSelectedItemPosition(5)
        setting.binding.addButton.performClick()
        assertEquals(1, setting.getViewModel().timePoints.size)
        setting.binding.addButton.performClick()
        looper.idle()
        assertEquals(1, setting.getViewModel().timePoints.size)
        assertNotNull(setting.supportFragmentManager.findFragmentByTag("OpenVipHintDialog") as OpenVipHintDialog?)
    }
}
