/*
 * Declares the WeChat payment and VIP endpoints as Retrofit suspend calls. As with ClockApi,
 * results are read from the unwrapped data field, and failures arrive as thrown HTTP errors.
 */
package app.network

import app.model.PayOrder
import app.model.PayResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 时钟相关 API 接口
 */
interface OrderApi {
    /**
     * 获取微信签名信息
     */
    @GET("clock/pay/wechat/getSign")
    suspend fun getWechatSign(@Query("prepayId") prepayId:String):PayOrder

    @POST("clock/giveVip")
    suspend fun giveVip(@Body body: RequestBody)
    /**
     * 支付
     */
    @POST("clock/pay/wechat/appPay")
    suspend fun appPay(@Body body: RequestBody):PayResult

    /**
     * The order_no parameter is sent as the orderNo query key; the call returns nothing, so the
     * caller learns only whether it threw.
     */
    @GET("clock/pay/wechat/queryOrderStatus")
    suspend fun queryOrderStatus(@Query("orderNo") order_no:String)
}
