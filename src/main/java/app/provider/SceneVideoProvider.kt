/*
 * Holds scene video state: categories filled by an async init, the current video parsed from
 * preferences on each read, and per-video file paths.
 */
package app.provider

import android.text.TextUtils
import app.model.SceneVideo
import app.model.VideoCategory
import app.paths.StoragePaths
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object SceneVideoProvider {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later init calls can
     * still launch.
     */
    internal val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    var videoCategories: MutableList<VideoCategory> = mutableListOf<VideoCategory>()

    val currentSceneVideo: SceneVideo
        get() {
            // Read on every access, so a value saved under this key shows at once; a missing or
            // empty string falls back to the default.
            val sceneVideoStr = SPUtils.getInstance().getString("SceneVideoProviderscene_video", "")
            "getCurrentSceneVideo: $sceneVideoStr".let {  }
            return if (TextUtils.isEmpty(sceneVideoStr)) {
                defaultSceneVideo
            } else {
                GsonUtils.fromJson(sceneVideoStr, SceneVideo::class.java)
            }
        }
    /**
     * Lazy, so its timestamp is fixed at first access and every later read returns the same
     * instance.
     */
    val defaultSceneVideo: SceneVideo by lazy { SceneVideo(
        System.currentTimeMillis(), "", false, false, "", "", 0
    ) }

    fun init() {
       scope.sceneVideoInitCoroutine()
    }

    fun getVideoPath(sceneVideo: SceneVideo?): String {
        sceneVideo?.let {
            // For example, categoryId 3 and id 12 give sceneVideoDir/3_12.mp4; a null video yields
            // an empty string.
            return "${StoragePaths.sceneVideoDir}/${it.categoryId}_${it.id}.mp4"
        }
        return ""
    }

}
