/*
 * Download folders for white-noise and scene videos, under the app's external files directory.
 */
package app.paths

import com.blankj.utilcode.util.PathUtils

object StoragePaths {
    var whiteNoiseDir: String = PathUtils.getExternalAppFilesPath() + "/WhiteNoise/Download"
    var sceneVideoDir: String = PathUtils.getExternalAppFilesPath() + "/SceneVideo/Download"
}
