/*
 * Sends a new nickname for the cached user to the server, then reloads the user info into
 * UserSession so the cache reflects the change. It reports success, or the caught exception,
 * through newUserState.
 */
@file:JvmName("UpdateUserInfoJob")

package app.countdown

import app.network.ApiClient
import app.session.UserSession
import com.blankj.utilcode.util.RomUtils
import com.rq.clock.viewmodel.OpenVipViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun updateUserInfo(nickName: String, viewModel: OpenVipViewModel) = withContext(Dispatchers.IO) {
    try {
        val jsonObject = com.google.gson.JsonObject()
        val userInfo = UserSession.getUserInfo()
        // With no cached user, the id property is added as JSON null.
        jsonObject.addProperty("id", userInfo?.id)
        jsonObject.addProperty("nickName", nickName)
        ApiClient.clockApi.updateUserInfo(jsonObject)

        // The user info is fetched again only after the update call returns, so the cache holds
        // the server's copy.
        val refreshUserInfo = ApiClient.userApi.getUserInfo(RomUtils.getRomInfo().name)
        UserSession.setUserInfo(refreshUserInfo)
        viewModel.newUserState.postSuccess(true)
    } catch (e: Exception) {
        viewModel.newUserState.postError(e)
    }
}

/** Runs [updateUserInfo] in [scope] (for the Java callers). */
fun launchIn(scope: CoroutineScope, nickName: String, viewModel: OpenVipViewModel) = scope.launch { updateUserInfo(nickName, viewModel) }
