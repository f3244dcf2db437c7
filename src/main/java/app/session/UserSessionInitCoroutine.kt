package app.session

import app.network.ApiClient
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * At start, when a token is stored, the saved user (and so the VIP state) is refreshed from the
 * server. Without a token, or when the request fails, the saved user stays as it was.
 */
suspend fun userSessionInitCoroutine() = withContext(Dispatchers.IO) {
    if (SPUtils.getInstance().getString("user_token").isNullOrEmpty()) return@withContext
    try {
        UserSession.setUserInfo(ApiClient.userApi.getUserInfo(RomUtils.getRomInfo().name))
    } catch (e: Exception) {
        // loading failures are ignored
    }
}
