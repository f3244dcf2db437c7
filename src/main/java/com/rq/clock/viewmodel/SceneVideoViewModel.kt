/*
 * Holds the scene categories, the chosen scene, the loading state, download progress and a video
 * event for the scene-video screen. queryScene hands this view model to QueryVideoCategoryJob
 * inside viewModelScope, so the job stops when the view model is cleared. Item clicks write
 * straight to selectedScene.
 */
package com.rq.clock.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.countdown.QueryVideoCategoryJob
import kotlinx.coroutines.launch
import com.rq.clock.base.livedata.SingleLiveEvent
import com.rq.clock.base.livedata.SingleStateLiveData
import app.model.SceneVideo
import app.model.VideoCategory

/**
 * 场景视频模块的 ViewModel
 */
class SceneVideoViewModel : ViewModel() {
    // 当前的场景视频列表
    val sceneList = SingleLiveEvent<List<VideoCategory>?>()
    // 当前的场景视频
    val selectedScene = SingleLiveEvent<SceneVideo>()
    @JvmField val loadingState = SingleStateLiveData<Boolean>()
    //下载视频进度
    val progress = SingleLiveEvent<Int>()
    val videoEvent = SingleLiveEvent<SceneVideo?>()

    fun queryScene() {
        viewModelScope.launch { QueryVideoCategoryJob(this@SceneVideoViewModel).run() }
    }

    fun onSceneVideoItemClick(sceneVideo: SceneVideo) {
        selectedScene.value = sceneVideo
    }
}
