/*
 * Holds one selectEvent flag, exposed to Java as a plain field.
 */
package com.rq.clock.viewmodel

import androidx.lifecycle.ViewModel
import com.rq.clock.base.livedata.SingleLiveEvent

/**
 * 媒体选择模块的 ViewModel
 */
class MediaSelectViewModel : ViewModel() {
    @JvmField val selectEvent = SingleLiveEvent<Boolean>()
}
