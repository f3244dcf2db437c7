package app.network

import com.blankj.utilcode.util.GsonUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络请求客户端
 * 使用懒加载方式初始化 OkHttpClient 和 Retrofit 实例
 */
object ApiClient {
    /**
     * 懒加载的 OkHttpClient 实例
     * 配置以下功能:
     * - 认证拦截器
     * - 超时配置
     */
    private val okHttpClient by lazy {
        // Added as an application interceptor, so it runs once per call and sees the body before
        // any converter.
        val builder = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor())
        builder.connectTimeout(10, TimeUnit.SECONDS) // 设置连接超时
        // Reads wait up to 120 s, much longer than connect or write.
        builder.readTimeout(120, TimeUnit.SECONDS) // 设置读取超时
        builder.writeTimeout(30, TimeUnit.SECONDS) // 设置写入超时
        builder.build()
    }

    /**
     * 懒加载的 Retrofit 实例
     * baseUrl: 系统属性 clock.api.url，未设置时为固定的服务端地址
     * 转换器: Scalars 、Gson
     */
    private val retrofit: Retrofit by lazy {
        // Retrofit tries converters in order. Scalars claims String and primitive types, such as
        // the login result; Gson handles every other type.
        Retrofit.Builder()
            .baseUrl(System.getProperty("clock.api.url", "https://www.clock-api.example/prod-api/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
            .client(okHttpClient)
            .build()
    }

    /**
     * 用户相关 API 接口
     * 接口: 用户登录
     */
    val userApi: UserApi by lazy {
        // All three APIs share this one Retrofit and OkHttp client.
        retrofit.create(UserApi::class.java)
    }

    /**
     * 时钟相关 API 接口
     * 接口: 获取VIP列表
     */
    val clockApi: ClockApi by lazy {
        retrofit.create(ClockApi::class.java)
    }

    /**
     * 订单相关 API 接口
     * 接口: 获取微信签名信息
     */
    val orderApi: OrderApi by lazy {
        retrofit.create(OrderApi::class.java)
    }
}
