/*
 * Holds the countdown-day list and five Boolean events for loading, saving, deleting, updating and
 * failing; it has no methods, so other code fills and fires them.
 */
package com.rq.clock.viewmodel

import androidx.lifecycle.ViewModel
import com.rq.clock.base.livedata.SingleLiveEvent
import app.model.CountdownDay

class CountdownDayViewModel : ViewModel() {
    val dayList = SingleLiveEvent<List<CountdownDay>>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val savedEvent = SingleLiveEvent<Boolean>()
    val deletedEvent = SingleLiveEvent<Boolean>()
    @JvmField
    val updatedEvent = SingleLiveEvent<Boolean>()
    @JvmField
    val failedEvent = SingleLiveEvent<Boolean>()
}
