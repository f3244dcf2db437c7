/*
 * Holds the state of a count-up timer. TimerTickTask, reached through getTickRunnable, adds to
 * elapsedMillis and reports to listener. This object stops the timer when its lifecycle pauses and
 * resets it on destroy.
 */
package com.rq.clock.repo.provider

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 正计时
 */
object TimerProvider : LifecycleObserver {

    @JvmField
    val handler = Handler(Looper.getMainLooper())
    private val tickTask by lazy { TimerTickTask() }

    @JvmField
    var running: Boolean = false
    var elapsedMillis: Int = 0
    @JvmField
    var listener: TimerListener? = null

    fun getTickRunnable(): Runnable = tickTask


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun resetTimer() {
        running = false
        listener?.onRunningChanged(running)
        listener?.onTick(0, 0, 0)
        handler.removeCallbacks(getTickRunnable())
        elapsedMillis = 0
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopTimer() {
        running = false
        listener?.onRunningChanged(running)
        handler.removeCallbacks(getTickRunnable())
    }

    interface TimerListener {
        fun onTick(h: Int, m: Int, s: Int)
        fun onRunningChanged(running: Boolean)
    }
}
