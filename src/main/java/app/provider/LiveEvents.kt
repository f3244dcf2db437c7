package app.provider

import com.rq.clock.base.livedata.SingleLiveEvent

object LiveEvents {
    val booleanEvent = SingleLiveEvent<Boolean>()

    val stringEvent = SingleLiveEvent<String>()

    @JvmField
    var isRunning = false

    @JvmField
    var alarmCount = 0

    @JvmField
    var alarmIndex = 0


}
