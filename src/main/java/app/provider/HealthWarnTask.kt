/*
 * Runs one tick of the health reminders. It raises the shared counter, posts each enabled reminder
 * whose interval divides the new count, then schedules itself again on the main-thread handler.
 */
package app.provider

class HealthWarnTask : Runnable {
    override fun run() {
        val state = HealthWarnState
        state.warnCount = state.warnCount + 1L
        "onHealthHelperWarn: " + state.warnCount
        val drinkWaterEnabled: Boolean = state.isDrinkWater()
        val drinkWaterInterval = state.getDrinkWaterTime()
        // With an interval of 10, ticks 10, 20 and 30 fire. An interval of 0 makes the modulo
        // throw.
        if (drinkWaterEnabled && state.warnCount % drinkWaterInterval == 0L) {
            state.drinkWaterWarnEvent.postValue(true)
        }
        val overLookingEnabled = state.isOverLooking()
        val overLookingInterval = state.getOverLookingTime()
        if (overLookingEnabled && state.warnCount % overLookingInterval == 0L) {
            state.overLookingWarnEvent.postValue(true)
        }
        val standEnabled = state.isStand()
        val standInterval = state.getStandTime()
        if (standEnabled && state.warnCount % standInterval == 0L) {
            state.standWarnEvent.postValue(true)
        }
        val levatorAnusEnabled = state.isLevatorAnus()
        val levatorAnusInterval = state.getLevatorAnusTime()
        if (levatorAnusEnabled && state.warnCount % levatorAnusInterval == 0L) {
            state.levatorAnusWarnEvent.postValue(true)
        }
        // Rescheduling is the last step, so an exception earlier in run ends the chain. Each extra
        // run call made while a post is pending starts another parallel chain.
        state.handler.postDelayed(this, state.warnIntervalMs)
    }
}
