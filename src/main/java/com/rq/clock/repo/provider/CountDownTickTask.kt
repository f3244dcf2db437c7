/*
 * Takes one second off the countdown, reports it, and posts itself again every 1000 ms until it is
 * removed from the handler.
 */
package com.rq.clock.repo.provider

class CountDownTickTask : Runnable {
    override fun run() {
        CountDownTaskProvider.apply {
            remainingMillis -= 1000
            dispatchTick(this@apply)
            handler.postDelayed(this@CountDownTickTask, 1000)
        }
    }
}
