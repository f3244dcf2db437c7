/*
 * Advances the timer by 200 ms every 200 ms and reports whole hours, minutes and seconds, so the
 * shown second changes every fifth run. For example, 61,200 ms gives 0:1:1.
 */
package com.rq.clock.repo.provider

class TimerTickTask : Runnable {
    override fun run() {
        TimerProvider.apply {
            elapsedMillis += 200
            val totalSeconds = elapsedMillis / 1000
            val h = totalSeconds / 3600
            val remainder = totalSeconds - h * 3600
            val m = remainder / 60
            val s = remainder % 60
            listener?.onTick(h, m, s)

            handler.postDelayed(this@TimerTickTask, 200)
        }
    }
}
