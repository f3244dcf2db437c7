package app.provider

import com.rq.clock.base.livedata.SingleLiveEvent

object LiveEvents {
    val booleanEvent = SingleLiveEvent<Boolean>()

    val stringEvent = SingleLiveEvent<String>()

    val textEvent = SingleLiveEvent<String>()

    var isRunning = false

    var alarmCount = 0

    var alarmIndex = 0


}
