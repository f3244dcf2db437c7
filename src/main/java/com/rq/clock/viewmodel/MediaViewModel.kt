package com.rq.clock.viewmodel

import androidx.lifecycle.ViewModel
import com.rq.clock.base.livedata.SingleLiveEvent
import app.model.SceneVideo
import app.model.WhiteNoise
import app.provider.WhiteNoiseProvider

/**
 * 媒体模块的 ViewModel
 */
class MediaViewModel : ViewModel() {
    // 当前的白噪音
    @JvmField val currentMedia = SingleLiveEvent<WhiteNoise?>()
    // 当前的场景视频
    @JvmField val selectedMedia: SingleLiveEvent<SceneVideo> = SingleLiveEvent<SceneVideo>()

    @JvmField val selectEvent = SingleLiveEvent<Boolean>()

    /**
     * Seeds currentMedia with the applied white noise (the default until one is applied), so it holds
     * a value before any selection is made and the clock's observer keeps the applied one.
     */
    init {
        currentMedia.value = WhiteNoiseProvider.currentWhiteNoise
    }
}
