package app.provider

import com.google.gson.internal.c_2

class HealthWarnTask : Runnable {
    override fun run() {
        val state = HealthWarnState
        state.warnCount = state.warnCount + 1L
        "onHealthHelperWarn: " + state.warnCount
        val firstEnabled: Boolean = c_2.h()
        val firstInterval = c_2.d()
        // A reminder fires when the tick count is a multiple of its interval. For example,
        // interval 30 with one-minute ticks fires every 30th tick. An interval of 0 throws
        // ArithmeticException.
        if (firstEnabled && state.warnCount % firstInterval == 0L) {
            state.firstWarnEvent.postValue(true)
        }
        val secondEnabled = c_2.j()
        val secondInterval = c_2.f()
        if (secondEnabled && state.warnCount % secondInterval == 0L) {
            state.secondWarnEvent.postValue(true)
        }
        val thirdEnabled = c_2.k()
        val thirdInterval = c_2.g()
        if (thirdEnabled && state.warnCount % thirdInterval == 0L) {
            state.thirdWarnEvent.postValue(true)
        }
        val fourthEnabled = c_2.i()
        val fourthInterval = c_2.e()
        if (fourthEnabled && state.warnCount % fourthInterval == 0L) {
            state.fourthWarnEvent.postValue(true)
        }
        // Reposts itself, so the task repeats every warnIntervalMs until it is removed from the
        // handler.
        state.handler.postDelayed(this, state.warnIntervalMs)
    }
}
