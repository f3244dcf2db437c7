package app.user

/** The WeChat profile and access token WeixinLoginRequest gets at sign-in (not the app's user). */
data class UserInfo(
    val id: Long?,
    val sourceType: String,
    val openId: String,
    val unionId: String,
    val nickname: String,
    val gender: Int,
    val province: String,
    val city: String,
    val country: String,
    val avatar: String,
    val expiresIn: Int,
    val accessToken: String,
    val refreshToken: String,
    val scope: String
)
