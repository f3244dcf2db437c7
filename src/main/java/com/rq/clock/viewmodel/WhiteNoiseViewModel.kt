/*
 * Lists white noises and downloads one to its local path. queryWhiteNoise hands this view model to
 * QueryWhiteNoiseJob. downloadMusic sets downloadState to loading, then on an IO thread runs
 * DownloadFileJob with a listener that posts progress, an error, or success followed by the
 * downloaded noise.
 */
package com.rq.clock.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rq.clock.base.livedata.SingleLiveEvent
import com.rq.clock.base.livedata.SingleStateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.DownloadListener
import app.media.DownloadFileJob
import app.countdown.QueryWhiteNoiseJob
import app.model.WhiteNoise
import app.provider.WhiteNoiseProvider

/**
 * 白噪音模块的 ViewModel
 */
class WhiteNoiseViewModel : ViewModel() {
    // 白噪音列表
    val noiseList = SingleLiveEvent<List<WhiteNoise>>()

    // 当前的白噪音下载状态
    val downloadState = SingleStateLiveData<Boolean>()

    //下载白噪音进度
    val downloadProgress = SingleLiveEvent<Int>()

    //下载成功的白噪音
    val downloadedNoise = SingleLiveEvent<WhiteNoise?>()

    fun queryWhiteNoise() {
        viewModelScope.launch { QueryWhiteNoiseJob(this@WhiteNoiseViewModel).run() }
    }

    fun downloadMusic(whiteNoise: WhiteNoise) {
        downloadState.setLoading()
        // 使用 viewModelScope
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // getLocalPath is an extension declared in WhiteNoiseProvider, so it is reached
                // through with.
                val filePath = with(WhiteNoiseProvider) { whiteNoise.getLocalPath() }
                val musicUrl = whiteNoise.noiseMusic

                // 创建下载监听对象
                val downloadListener: DownloadListener = object : DownloadListener {
                    override fun onProgress(currentSize: Long, totalSize: Long, done: Boolean) {
                        // Percentage from the byte counts: 512 of 2048 gives 0.25 × 100 = 25.
                        val progress = (currentSize.toFloat() / totalSize * 100).toInt()
                        // postValue is used because the listener may be called off the main
                        // thread.
                        downloadProgress.postValue(progress)
                    }

                    override fun onFailure() {
                        downloadState.postError(Throwable())
                    }

                    override fun onSuccess() {
                        // The state is posted before the noise, so downloadedNoise follows the
                        // success state.
                        downloadState.postSuccess(true)
                        downloadedNoise.postValue(whiteNoise)
                    }
                }
                DownloadFileJob(musicUrl, downloadListener, filePath).run()
            }
        }
    }
}
