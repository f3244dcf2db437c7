/*
 * Decides whether a newer APK must be downloaded, and where it goes. The target file is <external
 * app files>/apk/com.example.clock_<code>.apk; for latestVersionCode 45 the file is
 * com.example.clock_45.apk.
 */
package app.provider

import android.text.TextUtils
import app.media.DownloadFileJob
import app.model.AppConfig
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun appConfigUpdateCoroutine(
        appConfig: AppConfig
) {
    val namePrefix = "/com.example.clock_"
    val latestVersionCode = appConfig.latestVersionCode
    // only a version newer than 44 is downloaded
    if (latestVersionCode <= 44) {
        return
    }
    val saveDir = PathUtils.getExternalAppFilesPath() + "/apk"
    FileUtils.createOrExistsDir(saveDir)
    val oldApkPath = saveDir + namePrefix + "44.apk"
    val saveFilePath = saveDir + namePrefix + "$latestVersionCode.apk"
    // Any leftover file for version 44 is removed before the new version is checked.
    if (FileUtils.isFileExists(oldApkPath)) {
        FileUtils.delete(oldApkPath)
    }
    // A file counts as complete only if it exists and the done flag is still true; a file left
    // over from an interrupted download fails this check and is fetched again.
    if (FileUtils.isFileExists(saveFilePath)) {
        if (SPUtils.getInstance().getBoolean("AppConfigProviderdownload_done", false)) {
            // Subscribers to appConfigEvent receive the config only when a finished APK is already
            // on disk.
            AppConfigProvider.appConfigEvent.postValue(appConfig)
            return
        }
    }
    val apkDownloadUrl = appConfig.apkDownloadUrl
    if (TextUtils.isEmpty(apkDownloadUrl)) {
        return
    }
    //关闭下载完成状态，以重新下载
    SPUtils.getInstance().put("AppConfigProviderdownload_done", false)
    val appConfigDownloadCallback = AppConfigDownloadCallback()
    withContext(Dispatchers.IO) {
        DownloadFileJob(apkDownloadUrl, appConfigDownloadCallback, saveFilePath).run()
    }
}
