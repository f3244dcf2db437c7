package qq.login

import app.network.ApiClient
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.ui.qqapi.QqEnterActivity
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.LoginRequest
import org.json.JSONObject
import app.session.UserSession
import event.AppScope

/**
 * QQ登录回调
 */
class QqLoginCallback constructor(
    private val activity: QqEnterActivity,
    private val openId: String
) : IUiListener {

    /**
     * Cancel leaves loginResult and the activity untouched.
     */
    override fun onCancel() {
    }

    override fun onComplete(response: Any) {
        // 获取用户信息
        // getString throws JSONException on a missing key; these reads run before the try below.
        val jsonObject = JSONObject(response.toString())
        // An error reply (such as an expired token) has a non-zero ret and no profile keys.
        if (jsonObject.optInt("ret") != 0) {
            onError(UiError(jsonObject.optInt("ret"), jsonObject.optString("msg"), response.toString()))
            return
        }
        val city = jsonObject.getString("city")
        val province = jsonObject.getString("province")
        val nickname = jsonObject.getString("nickname")
        val figureurlQq = jsonObject.getString("figureurl_qq")
        val gender = jsonObject.getString("gender")
        // Loading state is posted before the request starts.
        AppScope.loginResult.loading()
        activity.scope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // QQ login sends openId plus profile fields; unused fields are empty strings.
                    val token = ApiClient.userApi.login(
                        LoginRequest(
                            "qq",
                            openId,
                            "",
                            "",
                            "",
                            "",
                            nickname,
                            figureurlQq,
                            gender,
                            "",
                            province,
                            city,
                            LoginRequest.LoginType.clock
                        )
                    )

                    // The old token is removed and the new one stored before the userInfo request.
                    SPUtils.getInstance().apply {
                        remove("user_token")
                        put("user_token", token)
                    }

                    val userInfo = ApiClient.userApi.getUserInfo(RomUtils.getRomInfo().name)

                    // User info is stored in the session before success is reported.
                    UserSession.setUserInfo(userInfo)
                    AppScope.loginResult.success(true)

                    // LoginDialog reads 1006 as a successful login.
                    activity.setResult(1006)
                    // The activity finishes after both success and failure.
                    activity.finish()
                } catch (e: Exception) {
                    // A failed call (no connection, an error reply) ends the login as an error (1004).
                    AppScope.loginResult.error(e)

                    activity.setResult(1004)
                    activity.finish()
                }
            }
        }
    }

    /**
     * An error ends the login as an error result (1004) for LoginDialog.
     */
    override fun onError(e: UiError) {
        activity.setResult(1004)
        activity.finish()
    }
}
