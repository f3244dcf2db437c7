/*
 * Process-wide alarm state; @JvmField exposes the flags to Java as plain fields.
 */
package app.provider

import com.rq.clock.base.livedata.SingleLiveEvent

object LiveEvents {
    val alarmRingEvent = SingleLiveEvent<Boolean>()

    val alarmTextEvent = SingleLiveEvent<String>()

    @JvmField
    var isAlarmSet = false

    @JvmField
    var alarmHour = 0

    @JvmField
    var alarmMinute = 0


}
