package app.provider

import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The health timer ticks each minute and fires each switched-on reminder at its interval. */
@RunWith(RobolectricTestRunner::class)
class HealthWarnTaskTest {
    @Test
    fun remindersFireAtTheirStoredIntervalsOnlyWhenSwitchedOn() {
        Utils.init(RuntimeEnvironment.getApplication())
        // As the health helper screen stores them: drink water every 10 min, stand every 15,
        // over-looking with an interval but switched off.
        SPUtils.getInstance().put("drink_water_time", 10)
        SPUtils.getInstance().put("is_drink_water", true)
        SPUtils.getInstance().put("stand_time", 15)
        SPUtils.getInstance().put("is_stand", true)
        SPUtils.getInstance().put("over_looking_time", 10)
        SPUtils.getInstance().put("is_over_looking", false)
        HealthWarnState.warnCount = 0
        HealthWarnState.handler.post(HealthWarnState.warnTaskHolder.value)
        val looper = shadowOf(Looper.getMainLooper())

        // The first tick runs at once, then one each minute: tick 10 comes at 9 minutes.
        looper.idleFor(Duration.ofMinutes(8))
        assertNull(HealthWarnState.firstWarnEvent.value)
        looper.idleFor(Duration.ofMinutes(1))
        assertEquals(true, HealthWarnState.firstWarnEvent.value)
        assertNull(HealthWarnState.thirdWarnEvent.value)
        looper.idleFor(Duration.ofMinutes(5))
        assertEquals(true, HealthWarnState.thirdWarnEvent.value)
        assertNull(HealthWarnState.secondWarnEvent.value)
        assertNull(HealthWarnState.fourthWarnEvent.value)
    }
}
