/*
 * Makes sure the scene video directory exists, then fetches the video categories on the IO
 * dispatcher and stores them in SceneVideoProvider.
 */
package app.provider

import app.network.ApiClient
import app.paths.StoragePaths
import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun CoroutineScope.sceneVideoInitCoroutine() = launch {
    withContext(Dispatchers.IO) {
        try {
            FileUtils.createOrExistsDir(StoragePaths.sceneVideoDir)
            // Any failure, here or in the directory step, is swallowed, so videoCategories keeps
            // its earlier value, which starts as an empty list.
            val categories = ApiClient.clockApi.getVideoCategory()
            SceneVideoProvider.videoCategories = categories
            "init: ${SceneVideoProvider.videoCategories}"
        } catch (e: Exception) {
            // loading failures are ignored
        }
    }
}
