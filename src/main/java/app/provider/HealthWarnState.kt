package app.provider

import android.os.Handler
import android.os.Looper
import com.rq.clock.base.livedata.SingleLiveEvent

object HealthWarnState {
    var started: Boolean = false
    // 已执行次数
    var warnCount: Long = 0L

    val firstWarnEvent = SingleLiveEvent<Boolean>()
    val secondWarnEvent = SingleLiveEvent<Boolean>()
    val thirdWarnEvent = SingleLiveEvent<Boolean>()
    val fourthWarnEvent = SingleLiveEvent<Boolean>()
    /**
     * Tick spacing, one minute by default. It is read again before each repost.
     */
    var warnIntervalMs: Long = (60 * 1000L)
    val warnTaskHolder = lazy { HealthWarnTask() }
    /**
     * Bound to the main looper, so posted tasks run on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
}
