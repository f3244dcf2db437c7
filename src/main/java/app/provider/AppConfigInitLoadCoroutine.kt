/*
 * Fetches the remote config, caches it as JSON, then continues to the APK update check only on
 * Wi-Fi.
 */
package app.provider

import app.network.ApiClient
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun appConfigInitLoadCoroutine() {
    try {
        val appConfig = ApiClient.clockApi.getAppConfig("clock")
        // The JSON goes under the key that AppConfigProvider.appConfig decodes, so it is stored
        // before the Wi-Fi check and is cached even when no update runs.
        SPUtils.getInstance().put("AppConfigProviderapp_config", GsonUtils.toJson(appConfig))
        val isWifiAvailable = NetworkUtils.isWifiAvailable()
        if (!isWifiAvailable) {
            return
        }
        withContext(Dispatchers.IO) {
            appConfigUpdateCoroutine(
                    appConfig)
        }
    } catch (e: Exception) {
    }
}
