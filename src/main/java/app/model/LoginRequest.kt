/*
 * Gson body for a social login. Only sourceType and openId must be given. The other strings
 * default to empty and loginType defaults to clock. SerializedName fixes every JSON key, so
 * renaming a property leaves the wire format unchanged.
 */
package app.model

import com.google.gson.annotations.SerializedName

/** Body of open/user/login, from WeChat (WXEntryActivity) or QQ (QqLoginCallback). */
data class LoginRequest(
    @SerializedName("sourceType") val sourceType: String,
    @SerializedName("openId") val openId: String?,
    @SerializedName("accessToken") val accessToken: String? = "",
    @SerializedName("expiresIn") val expiresIn: String? = "",
    @SerializedName("refreshToken") val refreshToken: String? = "",
    @SerializedName("scope") val scope: String? = "",
    @SerializedName("nickname") val nickname: String? = "",
    @SerializedName("avatar") val avatar: String? = "",
    @SerializedName("gender") val gender: String? = "",
    @SerializedName("country") val country: String? = "",
    @SerializedName("province") val province: String? = "",
    @SerializedName("city") val city: String? = "",
    @SerializedName("loginType") val loginType: LoginType = LoginType.clock
) {
    /**
     * The constant is lowercase because Gson writes an enum by its name, so the body carries
     * "clock".
     */
    enum class LoginType { clock }
}
