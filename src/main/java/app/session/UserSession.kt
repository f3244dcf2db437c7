package app.session

import app.model.UserInfo
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The signed-in user, kept in SP "user_info" as JSON next to the token in "user_token"
 * (signing out removes both, with "login_info").
 */
object UserSession {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The saved user, or null when nobody is signed in. */
    fun getUserInfo(): UserInfo? {
        val json = SPUtils.getInstance().getString("user_info", "")
        if (json.isNullOrEmpty()) return null
        return try {
            GsonUtils.fromJson(json, UserInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun setUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            SPUtils.getInstance().remove("user_info")
        } else {
            SPUtils.getInstance().put("user_info", GsonUtils.toJson(userInfo))
        }
    }

    fun isLoggedIn(): Boolean = getUserInfo() != null

    fun isVip(): Boolean = getUserInfo()?.isVip == true

    fun vipType(): String? = getUserInfo()?.vipType

    /** Non-VIP users may watch an ad to unlock VIP content. */
    fun shouldShowAd(): Boolean = !isVip()
}
