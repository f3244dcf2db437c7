/*
 * load hands menuType and this view model to querySceneVideo, returns its result, and must be
 * called from a coroutine.
 */
package com.rq.clock.viewmodel

import androidx.lifecycle.ViewModel
import com.rq.clock.base.livedata.SingleLiveEvent
import app.model.SceneVideo
import app.countdown.querySceneVideo

/**
 * 场景视频列表模块的 ViewModel
 */
class SceneVideoChildViewModel : ViewModel() {
    // 当前场景视频的视频列表
    val videoList = SingleLiveEvent<List<SceneVideo>>()

    suspend fun load(menuType: Long) = querySceneVideo(menuType, this)
}
