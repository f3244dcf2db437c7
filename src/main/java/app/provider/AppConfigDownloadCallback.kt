/*
 * Records a finished download by setting the shared "download_done" flag; appConfigUpdateCoroutine
 * reads that flag to decide whether a saved APK can be reused.
 */
package app.provider

import app.media.DownloadListener
import com.blankj.utilcode.util.SPUtils

class AppConfigDownloadCallback : DownloadListener {
    override fun onSuccess() {
        SPUtils.getInstance().put("AppConfigProviderdownload_done", true)
    }

    override fun onFailure() {
    }

    override fun onProgress(
            progress: Long,
            total: Long,
            done: Boolean) {

    }
}
