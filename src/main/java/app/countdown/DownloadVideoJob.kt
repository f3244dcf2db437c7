/*
 * Downloads a scene video's file on the IO dispatcher to the path SceneVideoProvider gives for it,
 * and reports progress, failure and success to a SceneVideoViewModel through a listener that posts
 * values.
 */
package app.countdown

import app.media.DownloadFileJob
import app.media.DownloadListener
import app.model.SceneVideo
import app.provider.SceneVideoProvider
import com.rq.clock.viewmodel.SceneVideoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadVideoJob(private val video: SceneVideo, private val viewModel: SceneVideoViewModel) {

    /** Runs this job in [scope] (for the Java callers). */
    fun launchIn(scope: CoroutineScope) = scope.launch { run() }

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val destPath = SceneVideoProvider.getVideoPath(video)

            val url = video.downloadUrl
            val listener = object : DownloadListener {
                override fun onProgress(current: Long, total: Long, done: Boolean) {
                    // Turns bytes so far into a whole percent: 512 of 2048 gives 0.25 × 100, which
                    // is posted as 25.
                    viewModel.progress.postValue((current.toFloat() / total * 100).toInt())
                }

                override fun onFailure() {
                    viewModel.loadingState.postError(Throwable())
                }

                override fun onSuccess() {
                    // 下载完成后通知界面
                    viewModel.videoEvent.postValue(video)
                    // On success, both the finished video and a success state are posted, while a
                    // failure posts only an error state.
                    viewModel.loadingState.postSuccess(true)
                }
            }

            withContext(Dispatchers.IO) {
                DownloadFileJob(url, listener, destPath).run()
            }
        }
    }
}
