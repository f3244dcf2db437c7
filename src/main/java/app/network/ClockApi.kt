/*
 * Declares the clock endpoints as Retrofit suspend calls, resolved against ApiClient's base URL.
 * Because AuthInterceptor unwraps the envelope, each return type describes only its "data" field.
 * Any non-200 envelope surfaces as a 501, which Retrofit throws as an HttpException.
 */
package app.network

import app.model.AppConfig
import app.model.SceneVideo
import app.model.Signature
import app.model.VideoCategory
import app.model.VipPrice
import app.model.WhiteNoise
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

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
     * With no return type the unwrapped data is discarded, so success means only that no exception
     * was thrown.
     */
    @POST("clock/app/updateUserInfo")
    suspend fun updateUserInfo(@Body body: JsonObject)

    @GET("open/clock/getSignature")
    suspend fun getSignature(): List<Signature>

    @GET("clock/app/config")
    suspend fun getAppConfig(@Query("appName") appName: String): AppConfig

    @GET("clock/app/video/category")
    suspend fun getVideoCategory(): MutableList<VideoCategory>

    @GET("clock/app/video/list")
    suspend fun getSceneVideos(@Query("menuType") menuType: Long): List<SceneVideo>
}
