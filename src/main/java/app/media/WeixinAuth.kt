/*
 * Holds the shared IWXAPI handle and parses an access-token JSON reply. getString throws if
 * openid, access_token, refresh_token or scope is missing, while a missing expires_in becomes 0.
 */
package app.media

import com.tencent.mm.opensdk.openapi.IWXAPI
import org.json.JSONObject

object WeixinAuth {
    @JvmField
    var api: IWXAPI? = null

    class AccessToken(jsonObject: JSONObject) {
        var openId: String = jsonObject.getString("openid")
        var accessToken: String =jsonObject.getString("access_token")
        var expiresIn: Int = jsonObject.optInt("expires_in")
        var refreshToken: String = jsonObject.getString("refresh_token")
        var scope: String = jsonObject.getString("scope")
    }
}
