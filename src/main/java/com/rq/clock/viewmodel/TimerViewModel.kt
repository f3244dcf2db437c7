package com.rq.clock.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 正计时页面的 ViewModel: the media button's click, observed to open the media dialog.
 */
class TimerViewModel : ViewModel() {
    @JvmField
    val clickSignal = MutableLiveData<Boolean>()
}
