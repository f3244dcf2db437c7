package app.network

import app.model.Signature
import app.model.VipPrice
import app.model.WhiteNoise
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 定时器相关 API 接口
 */
interface ClockApi {
    /**
     * 获取会员信息
     */
    @GET("clock/app/vip/getVipList")
    suspend fun getVipList():List<VipPrice>

    /**
     * 获取白噪音信息
     */
    @GET("clock/app/noise/list")
    suspend fun getNoiseList():List<WhiteNoise>

    /**
     * Returns Unit, so the body is ignored. The call completes only when the envelope code is 200.
     */
    @POST("clock/app/updateUserInfo")
    suspend fun updateUserInfo(@Body body: JsonObject)

    @GET("open/clock/getSignature")
    suspend fun getSignature(): List<Signature>
}
