/*
 * Attaches a bearer token read from SharedPreferences to each request, then rewrites the response
 * according to the JSON envelope the server sends. A code 200 envelope on a 2xx HTTP status is
 * unwrapped, so the body becomes just its "data" field, which ApiClient's converters then parse.
 * Every other envelope, and any body that is not such JSON, comes back as HTTP 501 with the
 * original text, after a toast for code 500 or removal of the stored login keys for code 1006.
 */
package app.network

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * 认证拦截器
 *
 * 用于处理请求/响应的认证和错误处理,主要功能:
 * 1. 处理请求头中的认证信息
 * 2. 处理响应错误并显示提示
 *
 */
class AuthInterceptor : Interceptor {
    /**
     * 拦截请求和响应的核心方法
     *
     * @param chain 拦截器链
     * @return 处理后的响应
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // 1. 获取原始请求
        val originalRequest = chain.request()

        // 2. 构建新请求
        val requestBuilder = originalRequest.newBuilder().apply {
            // 从SP中获取token
            val userToken = SPUtils.getInstance().getString("user_token")
            // header() replaces any Authorization value the caller already set on the request.
            header("Authorization", "Bearer $userToken")

        }

        // 3. 执行请求
        val response = chain.proceed(requestBuilder.build())
        // Captured before the body is consumed, because a code 200 envelope on a non-2xx status
        // must still end as 501.
        val isSuccessful = response.isSuccessful

        // 4. 读取响应内容
        // 响应体为空时构建的响应没有 request，build() 会抛出 IllegalStateException
        val responseBody = response.body ?: return Response.Builder().code(501).build()
        val contentType = responseBody.contentType()
        // string() reads the body to the end, so it can be read only once; each response returned
        // below carries a new body.
        val bodyContent = responseBody.string()
        // An empty body is passed through with its original status, since there is no envelope to
        // parse.
        if (StringUtils.isEmpty(bodyContent)) return response.newBuilder().body(bodyContent.toResponseBody(contentType)).build()

        // 5. 处理业务错误码
        try {
            val json = JSONObject(bodyContent)
            val code = json.getInt("code")
            val msg = json.getString("msg")
            if (code == 200) {
                // For {"code":200,"msg":"ok","data":[1,2]} the new body is the text [1,2]; without
                // a data key it is empty.
                val data = if (json.has("data")) json.getString("data") else ""
                // 6. 判断响应是否成功
                if (isSuccessful) {
                    return response.newBuilder().body(
                        data.toResponseBody(
                            contentType
                        )
                    ).build()
                }
            } else {
                if (code == 500) {
                    ToastUtils.showShort(msg)
                }
                //清除登录信息
                if (code == 1006){
                    SPUtils.getInstance().let {
                        it.remove("login_info")
                        it.remove("user_token")
                        it.remove("user_info")
                    }
                }
                return response.newBuilder().code(501).body(bodyContent.toResponseBody(contentType)).build()
            }

        } catch (e: Exception) {
            // 解析失败时按失败响应处理
        }
        // Reached when parsing throws, for example on a missing code or msg key, and when code 200
        // arrives on a non-2xx status.
        return response.newBuilder().code(501).body(bodyContent.toResponseBody(contentType)).build()
    }
}
