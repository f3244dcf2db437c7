package app.model

import com.google.gson.annotations.SerializedName

/** The signed-in user as the server sends it (ssm/app/getUserInfo) and the session keeps it. */
data class UserInfo(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("isVip")
    val isVip: Boolean,
    /** A [Privilege] name for a VIP given by privilege, else the bought VIP type. */
    @SerializedName("vipType")
    val vipType: String?
) {
    enum class Privilege { SEE_ADVERTISING, NEW_USER_VIP }
}
