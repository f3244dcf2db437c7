package app.provider

class HealthWarnTask : Runnable {
    override fun run() {
        val state = HealthWarnState
        state.warnCount = state.warnCount + 1L
        "onHealthHelperWarn: " + state.warnCount
        val firstEnabled: Boolean = state.isDrinkWater()
        val firstInterval = state.getDrinkWaterTime()
        // A reminder fires when the tick count is a multiple of its interval. For example,
        // interval 30 with one-minute ticks fires every 30th tick. An interval of 0 throws
        // ArithmeticException.
        if (firstEnabled && state.warnCount % firstInterval == 0L) {
            state.firstWarnEvent.postValue(true)
        }
        val secondEnabled = state.isOverLooking()
        val secondInterval = state.getOverLookingTime()
        if (secondEnabled && state.warnCount % secondInterval == 0L) {
            state.secondWarnEvent.postValue(true)
        }
        val thirdEnabled = state.isStand()
        val thirdInterval = state.getStandTime()
        if (thirdEnabled && state.warnCount % thirdInterval == 0L) {
            state.thirdWarnEvent.postValue(true)
        }
        val fourthEnabled = state.isLevatorAnus()
        val fourthInterval = state.getLevatorAnusTime()
        if (fourthEnabled && state.warnCount % fourthInterval == 0L) {
            state.fourthWarnEvent.postValue(true)
        }
        // Reposts itself, so the task repeats every warnIntervalMs until it is removed from the
        // handler.
        state.handler.postDelayed(this, state.warnIntervalMs)
    }
}
