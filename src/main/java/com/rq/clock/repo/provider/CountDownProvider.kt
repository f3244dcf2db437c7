/*
 * Keeps one app-wide countdown, shared through this object's fields. setCountDownTime stores the
 * duration and loads a ringtone sample. resetTimer and stopCountDown both remove tickRunnable from
 * the main-thread handler. onTimeChanged reports hours, minutes and seconds to the listener. When
 * a running countdown reaches zero, onTimeChanged also plays the sample on a loop and vibrates. As
 * a lifecycle observer, the owner's destroy resets the countdown, pause halts it, and resume
 * reports the time again.
 */
package com.rq.clock.repo.provider

import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.model.RingtoneItem
import app.clock.common.repo.provider.CountDownTicker
import app.clock.common.repo.provider.RingtoneStopTask
import com.blankj.utilcode.util.VibrateUtils
import com.rq.clock.base.BaseApplication

object CountDownProvider : LifecycleObserver {

    interface CountDownListener {
        fun onRemainingChanged(hours: Int, minutes: Int, seconds: Int)
        fun onFinished()
        fun onRunningChanged(isRunning: Boolean)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    var listener: CountDownListener? = null

    private var totalMillis = 0L
    private var remainingMillis = 0L

    val tickRunnable: Runnable by lazy {
        CountDownTicker()
    }
    var isRunning = false

    private val ringtoneList by lazy {
        listOf(RingtoneItem("环绕", "ringTong/a1.mp3"))
    }
    private var ringtoneSoundId = -1
    var soundPool: SoundPool? = null
    private var streamId: Int = -1

    fun setCountDownTime(millisecond: Long, ringTongPath: String) {
        totalMillis = millisecond
        remainingMillis = millisecond
        // resetTimer runs with isRunning cleared, so a newly set time is only reported and never
        // rings, even when it is zero.
        resetTimer()
        try {
            // The earlier countdown's sample is dropped before the new one is loaded.
            soundPool?.unload(ringtoneSoundId)
            BaseApplication.instance?.assets?.openFd(ringTongPath)?.use {
                ringtoneSoundId = soundPool?.load(it, 1) ?: -1
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reset the remaining time to the total duration and notify the listener.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun resetTimer() {
        isRunning = false
        listener?.onRunningChanged(false)
        mainHandler.removeCallbacks(tickRunnable)
        remainingMillis = totalMillis
        onTimeChanged()
    }

    /**
     * Pause countdown but keep remaining time.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopCountDown() {
        isRunning = false
        listener?.onRunningChanged(false)
        mainHandler.removeCallbacks(tickRunnable)
    }

    /**
     * Reports the remaining time; rings and vibrates once a running countdown reaches zero.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onTimeChanged() {
        // Integer division truncates: 3_725_999 ms gives 3725 s, so h=1, m=2 and s=5, and anything
        // under 1000 ms already counts as zero.
        val totalSeconds = remainingMillis / 1000
        val h = (totalSeconds / 3600).toInt()
        val m = ((totalSeconds % 3600) / 60).toInt()
        val s = (totalSeconds % 60).toInt()

        listener?.onRemainingChanged(h, m, s)

        if (totalSeconds <= 0 && isRunning) {
            // Cleared before onFinished, so a later report at zero does not finish or ring again.
            isRunning = false
            listener?.onFinished()
            mainHandler.post(RingtoneStopTask.instance)
            // A loop value of -1 makes SoundPool repeat the sample until that stream is stopped.
            streamId = soundPool?.play(ringtoneSoundId, 1f, 1f, 0, -1, 1f)!!
            VibrateUtils.vibrate(500)
        }
    }
}
