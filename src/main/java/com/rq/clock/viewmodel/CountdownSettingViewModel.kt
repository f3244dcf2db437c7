/*
 * Collects countdown segments in milliseconds and republishes the whole list after each addition.
 */
package com.rq.clock.viewmodel

import androidx.lifecycle.ViewModel
import com.rq.clock.base.livedata.SingleLiveEvent

/**
 * 倒计时设置页面的 ViewModel: the segments (milliseconds) picked so far.
 */
class CountdownSettingViewModel : ViewModel() {
    @JvmField
    val timePoints: MutableList<Long> = ArrayList()
    val timePointsEvent = SingleLiveEvent<List<Long>>()

    fun addTimePoint(millis: Long) {
        timePoints.add(millis)
        // The event carries the list itself, not a copy, so an observer holding it also sees later
        // additions.
        timePointsEvent.value = timePoints
    }
}
