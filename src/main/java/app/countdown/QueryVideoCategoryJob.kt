/*
 * Loads video categories into a SceneVideoViewModel's scene list on the IO dispatcher, taking them
 * from SceneVideoProvider's cache when it is non-empty and from the clock API otherwise.
 */
package app.countdown

import app.network.ApiClient
import app.provider.SceneVideoProvider
import com.rq.clock.viewmodel.SceneVideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueryVideoCategoryJob(private val viewModel: SceneVideoViewModel) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            try {
                if (SceneVideoProvider.videoCategories.isNotEmpty()) {
                    viewModel.sceneList.postValue(SceneVideoProvider.videoCategories)
                    return@withContext
                }

                val list = ApiClient.clockApi.getVideoCategory()
                // Caching first lets a later run skip the request, while an empty result stays
                // uncached, so the next run fetches again.
                SceneVideoProvider.videoCategories = list
                viewModel.sceneList.postValue(SceneVideoProvider.videoCategories)
            } catch (e: Exception) {
            }
        }
    }
}
