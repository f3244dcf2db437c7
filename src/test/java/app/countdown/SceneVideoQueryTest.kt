/*
 * Checks the scene-video queries against ClockApiServer. QueryVideoCategoryJob fills
 * SceneVideoViewModel.sceneList, and querySceneVideo, given one category's id, fills
 * SceneVideoChildViewModel.videoList. After each query the main looper is idled, so anything
 * posted to the main thread is delivered before the LiveData is read.
 */
package app.countdown

import android.os.Looper
import app.provider.SceneVideoProvider
import clockapi.ClockApiServer
import com.blankj.utilcode.util.Utils
import com.rq.clock.viewmodel.SceneVideoChildViewModel
import com.rq.clock.viewmodel.SceneVideoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scene-video picker's categories and each category's videos come from the app's server. */
@RunWith(RobolectricTestRunner::class)
class SceneVideoQueryTest {
    @Test
    fun categoriesThenTheVideosOfOneCategory() {
        Utils.init(RuntimeEnvironment.getApplication())
        ClockApiServer.forTests()
        // The category list held by SceneVideoProvider starts empty, so what sceneList shows has
        // to come from this run's query.
        SceneVideoProvider.videoCategories = mutableListOf()
        val viewModel = SceneVideoViewModel()
        runBlocking { QueryVideoCategoryJob(viewModel).run() }
        shadowOf(Looper.getMainLooper()).idle()
        val categories = viewModel.sceneList.value!!
        assertEquals(listOf("自然", "城市", "星空"), categories.map { it.name })

        val childViewModel = SceneVideoChildViewModel()
        // categories[1] is the second category of the list checked just above; its videos are the
        // two names expected below.
        runBlocking { querySceneVideo(categories[1].id, childViewModel) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("街灯", "夜景"), childViewModel.videoList.value!!.map { it.name })
    }
}
