/*
 * Shared state for the periodic health reminders: a tick counter, the tick period, one
 * single-delivery event per reminder type, and the main-thread Handler that HealthWarnTask reposts
 * itself on. The getters read preferences on every call, so a changed switch or interval takes
 * effect on the next tick.
 */
package app.provider

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.base.livedata.SingleLiveEvent

object HealthWarnState {
    var started: Boolean = false
    // 已执行次数
    var warnCount: Long = 0L

    val drinkWaterWarnEvent = SingleLiveEvent<Boolean>()
    val overLookingWarnEvent = SingleLiveEvent<Boolean>()
    val standWarnEvent = SingleLiveEvent<Boolean>()
    val levatorAnusWarnEvent = SingleLiveEvent<Boolean>()
    /**
     * One tick per minute. Stored reminder times are counted in ticks, so a time of 10 means every
     * tenth tick.
     */
    var warnIntervalMs: Long = (60 * 1000L)
    val warnTaskHolder = lazy { HealthWarnTask() }
    val handler = Handler(Looper.getMainLooper())

    // The four reminders' switches and intervals (minutes), as the health helper screen stores them.
    fun isDrinkWater() = SPUtils.getInstance().getBoolean("is_drink_water")
    fun getDrinkWaterTime() = SPUtils.getInstance().getInt("drink_water_time", 10)
    fun isOverLooking() = SPUtils.getInstance().getBoolean("is_over_looking")
    fun getOverLookingTime() = SPUtils.getInstance().getInt("over_looking_time", 10)
    fun isStand() = SPUtils.getInstance().getBoolean("is_stand")
    fun getStandTime() = SPUtils.getInstance().getInt("stand_time", 10)
    fun isLevatorAnus() = SPUtils.getInstance().getBoolean("is_levator_anus")
    fun getLevatorAnusTime() = SPUtils.getInstance().getInt("levator_anus_time", 10)
}
