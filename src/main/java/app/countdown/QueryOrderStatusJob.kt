/*
 * Checks the order whose number createOrder left in viewModel.lastVipType, then reloads the user
 * info into UserSession. It reports the outcome through payEvent: true once both calls and the
 * cache update succeed, false if any of them throws.
 */
@file:JvmName("QueryOrderStatusJob")

package app.countdown

import app.network.ApiClient
import app.session.UserSession
import com.blankj.utilcode.util.RomUtils
import com.rq.clock.viewmodel.OpenVipViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun queryOrderStatus(viewModel: OpenVipViewModel) = withContext(Dispatchers.IO) {
    try {
        // The response is not read, so only a thrown exception changes the outcome.
        ApiClient.orderApi.queryOrderStatus(viewModel.lastVipType)
        // Refresh the cached user info after the order was checked
        val userInfo = ApiClient.userApi.getUserInfo(RomUtils.getRomInfo().name)
        UserSession.setUserInfo(userInfo)
        viewModel.payEvent.postValue(true)
    } catch (e: Exception) {
        viewModel.payEvent.postValue(false)
    }
}

/** Runs [queryOrderStatus] in [scope] (for the Java callers). */
fun launchIn(scope: CoroutineScope, viewModel: OpenVipViewModel) = scope.launch { queryOrderStatus(viewModel) }
