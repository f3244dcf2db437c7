/*
 * Holds the fetched white-noise list and the selected noise, which is stored as one JSON object in
 * SPUtils. When nothing is stored, a default noise is built once by kotlin's lazy. isDownloaded
 * and getLocalPath map a noise to <whiteNoiseDir>/<noiseName>.mp3 on disk.
 */
package app.provider

import android.text.TextUtils
import app.model.WhiteNoise
import app.paths.StoragePaths
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object WhiteNoiseProvider {

    val scope = CoroutineScope(
        Dispatchers.Main.plus(SupervisorJob())
    )

    /**
     * Empty until whiteNoiseLoadCoroutine assigns the fetched list.
     */
    var whiteNoises: List<WhiteNoise> = mutableListOf()

    val currentWhiteNoise: WhiteNoise
        get() {
            val whiteNoisesString = SPUtils.getInstance().getString("WhiteNoiseProviderwhite_noises", "")
            return if (TextUtils.isEmpty(whiteNoisesString)) {
                getDefaultWhiteNoise()
            } else {
                // The key holds a single WhiteNoise, not a list, despite its wording.
                GsonUtils.fromJson(whiteNoisesString, WhiteNoise::class.java)
            }
        }

    // 给默认值
    fun getDefaultWhiteNoise(): WhiteNoise {
        return defaultWhiteNoise.value
    }

    /**
     * The lazy is created once, so its timestamp is fixed for the life of the process and every
     * caller gets the same instance.
     */
    private val defaultWhiteNoise: Lazy<WhiteNoise> = lazy {
        WhiteNoise(
            System.currentTimeMillis().toString(),
            "",
            false,
            "",
            "")
    }

    fun isDownloaded(whiteNoise: WhiteNoise): Boolean {
        // The default noise has no file, so it counts as downloaded.
        if (whiteNoise.noiseName == getDefaultWhiteNoise().noiseName) return true
        return FileUtils.isFileExists(whiteNoise.getLocalPath())
    }

    /**
     * Declared inside the object, so it can be called only where WhiteNoiseProvider is in scope;
     * for noiseName "rain" it returns <whiteNoiseDir>/rain.mp3.
     */
    fun WhiteNoise?.getLocalPath(): String {
        if (this == null) return ""
        val localPath = StoragePaths.whiteNoiseDir + "/" + this.noiseName + ".mp3"
        return localPath
    }
}
