package app.media

import com.tencent.mm.opensdk.openapi.IWXAPI
import org.json.JSONObject

object WeixinAuth {
    @JvmField
    var api: IWXAPI? = null

    class AccessToken(jsonObject: JSONObject) {
        var openId: String = jsonObject.getString("openid")
        var accessToken: String =jsonObject.getString("access_token")

        init {
            jsonObject.getString("refresh_token")
            jsonObject.getString("scope")
            if (jsonObject.has("unionid")) {
                jsonObject.getString("unionid")
            }
        }
    }
}
