/*
 * Supplies the current year's start and end times and today's date parts. It drives
 * ClockTask.updateCountdownDayTask on the main-thread handler: ON_RESUME posts the task and
 * ON_PAUSE removes it. The runnable is held in one lazy field, so post and removeCallbacks refer
 * to the same instance, which removal needs. dayEvent delivers CountdownDay values once, and
 * listener receives elapsed time with its fraction.
 */
package com.rq.clock.repo.provider

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.TimeUtils
import com.rq.clock.base.livedata.SingleLiveEvent
import app.model.CountdownDay
import app.provider.ClockTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.Calendar

object CountdownDayProvider : LifecycleObserver {

    val dayEvent = SingleLiveEvent<CountdownDay>()

    val calendar: Calendar = Calendar.getInstance()
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    private val yearOverRunnable: Runnable by lazy { ClockTask.updateCountdownDayTask }
    val scope = CoroutineScope(Dispatchers.Main + Job())

    @JvmField
    var listener: ProgressListener? = null

    /**
     * start is the first second millisecond 00:00:00.
     */
    fun getYearStartMillis(): Long {
        return TimeUtils.string2Millis(
            "${getYear()}年01月01日 00:00:00",
            "yyyy年MM月dd日 HH:mm:ss"
        )
    }

    /**
     * end is the last second millisecond 23:59:59.
     */
    fun getYearEndMillis(): Long {
        // This ends at 23:59:59.000, so the last 999 ms of the year fall after it.
        return TimeUtils.string2Millis(
            "${getYear()}年12月31日 23:59:59",
            "yyyy年MM月dd日 HH:mm:ss"
        )
    }

    fun getYear(): Int {
        // Each getter builds a new Calendar, so it reflects the present moment, unlike the
        // calendar field, which is created once.
        return Calendar.getInstance().get(Calendar.YEAR)
    }

    fun getMonth(): Int {
        // Calendar.MONTH counts from 0, so January becomes 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1
    }

    fun getDayOfMonth(): Int {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    }

    fun getUpdateRunnable(): Runnable = yearOverRunnable

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun getCurrentYearOver() {
        handler.post(getUpdateRunnable())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun cancelGetCurrentYearOver() {
        handler.removeCallbacks(getUpdateRunnable())
    }

    interface ProgressListener {
        fun onProgress(elapsedMillis: Long, elapsedFraction: Double)
    }
}
