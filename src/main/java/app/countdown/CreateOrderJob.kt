/*
 * Creates a VIP payment order on the IO dispatcher, then requests a WeChat sign for the order's
 * payInfo and posts that sign to the view model's userInfoState, or posts an error if either call
 * throws. The file-level JvmName lets Java callers reach these functions through CreateOrderJob.
 */
@file:JvmName("CreateOrderJob")

package app.countdown

import app.model.VipPrice
import app.network.ApiClient
import com.rq.clock.viewmodel.OpenVipViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun createOrder(vipType: VipPrice, viewModel: OpenVipViewModel) = withContext(Dispatchers.IO) {
    try {
        val jsonObject = JSONObject()
        jsonObject.put("vipTypeEnum", vipType.vipType)
        val payOrder = ApiClient.orderApi.appPay(
            jsonObject.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        )
        // The order number is kept in this field because queryOrderStatus later sends it to check
        // the order.
        viewModel.lastVipType = payOrder.orderNo
        val wechatSign = ApiClient.orderApi.getWechatSign(payOrder.payInfo)
        viewModel.userInfoState.postSuccess(wechatSign)
    } catch (e: Exception) {
        viewModel.userInfoState.postError(Throwable())
    }
}

/** Runs [createOrder] in [scope] (for the Java callers). */
fun launchIn(scope: CoroutineScope, vipType: VipPrice, viewModel: OpenVipViewModel) = scope.launch { createOrder(vipType, viewModel) }
