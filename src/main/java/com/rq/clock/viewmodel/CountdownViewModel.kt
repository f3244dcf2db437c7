package com.rq.clock.viewmodel

import androidx.lifecycle.ViewModel
import com.rq.clock.base.livedata.SingleLiveEvent

/**
 * 倒计时模块的 ViewModel
 */
class CountdownViewModel : ViewModel() {
    /**
     * Only declared here; this ViewModel never assigns it a value.
     */
    val countdownEvent = SingleLiveEvent<Boolean>()

    /** The media button's click, observed to open the media dialog. */
    @JvmField
    val showMediaSelect = SingleLiveEvent<Boolean>()
}
