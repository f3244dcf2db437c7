/*
 * Runs a countdown made of segments: timePoints holds each segment's length in milliseconds,
 * currentIndex the active segment and remainingMillis what is left of it. CountDownTickTask takes
 * a second off per run and calls dispatchTick, which reports to listener and moves on to the next
 * segment at zero. After the last segment it stops, goes back to segment 0, plays a sound and
 * posts the change on tickEvent. As a lifecycle observer it refreshes on resume, stops on pause
 * and resets on destroy.
 */
package com.rq.clock.repo.provider

import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.VibrateUtils
import com.rq.clock.base.livedata.SingleLiveEvent
import app.provider.ClockTask
import app.model.RingtoneItem

object CountDownTaskProvider : LifecycleObserver {
    @JvmField
    val tickEvent = SingleLiveEvent<Int>()
    val ringtones by lazy { listOf(RingtoneItem("环绕", "ringTong/a1.mp3")) }

    @JvmField
    var currentIndex: Int = 0
    var remainingMillis: Long = 0
    @JvmField
    var running: Boolean = false

    @JvmField
    var listener: TickListener? = null
    @JvmField
    val timePoints: MutableList<Long> = mutableListOf()

    @JvmField
    var soundPool: SoundPool? = null
    @JvmField
    var soundId = -1
    var streamId = -1

    @JvmField
    val handler = Handler(Looper.getMainLooper())
    private val tickTask by lazy { CountDownTickTask() }

    /**
     * Public entry into the private onTimeChanged, used by CountDownTickTask.
     */
    fun dispatchTick(provider: CountDownTaskProvider) {
        provider.onTimeChanged()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onTimeChanged() {
        // Example: 3,725,000 ms is 3725 s, giving h = 1, remainder 125, m = 2 and s = 5.
        val totalSeconds = remainingMillis / 1000
        val h = (totalSeconds / 3600).toInt()
        val remainder = totalSeconds - h * 3600
        val m = (remainder / 60).toInt()
        val s = (remainder % 60).toInt()
        listener?.onTick(h, m, s)

        // Segments advance only while running, so a stopped countdown at zero just reports 0:0:0.
        // Indexing timePoints expects the list to be non-empty.
        if (totalSeconds <= 0 && running) {
            currentIndex++
            if (currentIndex >= timePoints.size) {
                running = false
                currentIndex = 0
                remainingMillis = timePoints[currentIndex]
                listener?.onFinished()
                handler.post(ClockTask.cancelCountDownTask)
                // A loop count of -1 repeats the sound until the stream is stopped, and the id of
                // the stream is kept in streamId.
                streamId =
                    soundPool?.play(soundId, 1.0f, 1.0f, 0, -1, 1.0f)!!
                if (SPUtils.getInstance()
                        .getBoolean("CountDownTaskProvidervibrationHint", false)
                ) {
                    VibrateUtils.vibrate(500)
                }
            } else {
                remainingMillis = timePoints[currentIndex]
            }
            tickEvent.postValue(currentIndex)
        }
    }

    fun getTickRunnable() = tickTask

    /**
     * Switches segment without changing running; position must be a valid index of timePoints.
     */
    fun jumpTo(position: Int) {
        currentIndex = position
        remainingMillis = timePoints[currentIndex]
        onTimeChanged()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun resetTimer() {
        running = false
        listener?.onRunningChanged(running)
        handler.removeCallbacks(getTickRunnable())
        remainingMillis = timePoints[currentIndex]
        onTimeChanged()
    }


    /**
     * Stopping keeps currentIndex and remainingMillis, so posting the tick runnable again resumes
     * from them. resetTimer instead restores the current segment's full length.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopCountDown() {
        running = false
        listener?.onRunningChanged(running)
        handler.removeCallbacks(getTickRunnable())
    }

    interface TickListener {
        fun onTick(h: Int, m: Int, s: Int)
        fun onRunningChanged(running: Boolean)
        fun onFinished()
    }
}
