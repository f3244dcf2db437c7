package com.rq.clock.base.livedata

import androidx.lifecycle.MutableLiveData
import app.resource.Resource

/**
 * 定义状态livedata
 */
class StateLiveData<T> : MutableLiveData<Resource<T>>()
