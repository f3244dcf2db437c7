/*
 * Carries loading, success and error states as Resource values with SingleLiveEvent's one-shot
 * delivery. The post methods can be called from any thread, while setLoading sets the value at
 * once and needs the main thread.
 */
package com.rq.clock.base.livedata

import app.resource.Resource

/**
 * 一个生命周期了解能力的Livedata，只发送一次新的加载状态给观察者，内容包含如下三个状态
 * 1.加载中
 * 2.加载成功
 * 3.加载失败
 */
class SingleStateLiveData<T> : SingleLiveEvent<Resource<T>>() {

    /**
     * 设置为加载成功，如果需要立即更新内容可传入对应数据
     * @param data
     */
    fun postSuccess(data: T?) {
        postValue(Resource(Resource.LoadStatus.SUCCESS, data))
    }

    /**
     * 设置为加载错误
     * @param throwable
     */
    fun postError(throwable: Throwable?) {
        postValue(Resource(Resource.LoadStatus.ERROR, null, throwable))
    }

    /**
     * Several posts made before the main thread runs collapse into the last one, so a LOADING
     * posted just before a result can be skipped.
     */
    fun postLoading() {
        postValue(Resource(Resource.LoadStatus.LOADING))
    }

    /**
     * 设置为加载中
     */
    fun setLoading() {
        value = Resource(Resource.LoadStatus.LOADING)
    }
}
