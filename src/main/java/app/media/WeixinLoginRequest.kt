/*
 * Swaps a WeChat authorization code for the user's profile using two blocking HTTP calls. The
 * first exchanges the code for an access token and openid, and the second fetches the user info
 * with them. Each step throws RuntimeException on a failed HTTP status or a JSON errcode. The
 * result combines profile fields and token fields into a single UserInfo. Because execute()
 * blocks, run() must be called off Android's main thread.
 */
package app.media

import app.network.HttpClientProvider
import app.user.UserInfo
import org.json.JSONObject
import okhttp3.Request

class WeixinLoginRequest(private val code: String) {
    /** WeChat's sign-in server; the system property wechat.api.url points it elsewhere (a test's stand-in). */
    private val baseUrl = System.getProperty("wechat.api.url", "https://api.weixin.qq.com/")

    fun run(): UserInfo {
        val accessTokenUrl = String.format(
            baseUrl + "sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
            "YOUR_WECHAT_APP_ID",
            "YOUR_WECHAT_APP_SECRET",
            code)

        // Uses the shared client, so these calls go out without the app server's auth interceptor.
        val accessTokenRequest = Request.Builder().url(accessTokenUrl).build()
        val accessTokenResponse = HttpClientProvider.client.newCall(accessTokenRequest).execute()
        if(!accessTokenResponse.isSuccessful){
            // Closing the failed response releases its connection; on success, body.string() reads
            // and closes the body.
            accessTokenResponse.close()
            throw RuntimeException("请求微信接口失败[获取access_token]")
        }
        // A missing body becomes an empty string, and JSONObject then rejects it with a
        // JSONException.
        val accessTokenBody = accessTokenResponse.body?.string() ?: ""
        val accessTokenJson = JSONObject(accessTokenBody)
        // A response with a successful HTTP status can still carry an error as an errcode field,
        // so the JSON is checked separately.
        if (accessTokenJson.has("errcode")) {
            throw RuntimeException("请求微信接口失败[获取access_token]: $accessTokenBody")
        }
        // The parsed token supplies the access token and openid for the next request, and the
        // expiry, refresh token and scope for the result.
        val accessToken = WeixinAuth.AccessToken(accessTokenJson)

        val userInfoUrl = String.format(
            baseUrl + "sns/userinfo?access_token=%s&openid=%s",
            accessToken.accessToken,
            accessToken.openId)

        val userInfoRequest =  Request.Builder().url(userInfoUrl).build()
        val userInfoResponse = HttpClientProvider.client.newCall(userInfoRequest).execute()
            if(!userInfoResponse.isSuccessful){
                userInfoResponse.close()
                throw RuntimeException("请求微信接口失败[获取用户信息]")
            }
        val userInfoBody = userInfoResponse.body?.string() ?: ""
        val userInfoJson = JSONObject(userInfoBody)
        if (userInfoJson.has("errcode")) {
            throw RuntimeException("请求微信接口失败[获取用户信息]: $userInfoBody")
        }
        // optString yields an empty string and optInt yields 0 for any field WeChat leaves out, so
        // gaps in the profile never throw here.
        return UserInfo(
            null,
            "weixin",
            userInfoJson.optString("openid"),
            userInfoJson.optString("unionid"),
            userInfoJson.optString("nickname"),
            userInfoJson.optInt("sex"),
            userInfoJson.optString("province"),
            userInfoJson.optString("city"),
            userInfoJson.optString("country"),
            userInfoJson.optString("headimgurl"),
            accessToken.expiresIn,
            accessToken.accessToken,
            accessToken.refreshToken,
            accessToken.scope)
    }

}
