/*
 * Loads scene videos for a menu type on the IO dispatcher and posts them to videoList; on failure
 * the list keeps its old value.
 */
package app.countdown

import app.network.ApiClient
import com.rq.clock.viewmodel.SceneVideoChildViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun querySceneVideo(menuType: Long, viewModel: SceneVideoChildViewModel) = withContext(Dispatchers.IO) {
    try {
        val videos = ApiClient.clockApi.getSceneVideos(menuType)
        viewModel.videoList.postValue(videos)
    } catch (e: Exception) {
        // Failures are ignored; the video list is left unchanged
    }
}
