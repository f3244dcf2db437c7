package app.network

import app.model.LoginRequest
import app.model.UserInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户相关 API 接口
 */
interface UserApi {
    /**
     * 用户登录
     */
    @POST("open/user/login")
    suspend fun login(@Body body: LoginRequest): String
    /**
     * 获取用户信息
     */
    @GET("ssm/app/getUserInfo")
    suspend fun getUserInfo(@Query("userChannel") userChannel: String): UserInfo
}
