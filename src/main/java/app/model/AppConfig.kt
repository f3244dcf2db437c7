/*
 * Holds app settings read from JSON by Gson, covering updates, reward and audit switches, and a
 * store link.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * If a JSON key is missing, its field is left null, false or 0, even when the type is non-null.
 */
data class AppConfig(
    @SerializedName("apkDownloadUrl")
    var apkDownloadUrl: String,
    @SerializedName("appUpdateInfo")
    var appUpdateInfo: String?,
    /** 是否是新用户奖励  */
    @SerializedName("isOpenNewUserReward")
    var isOpenNewUserReward: Boolean,
    @SerializedName("isOpenAuditModeToVivo")
    var isOpenAuditModeToVivo: Boolean,
    @SerializedName(
        "isOpenAuditModeToHuaWei"
    )
    var isOpenAuditModeToHuaWei: Boolean,
    @SerializedName("latestVersionCode")
    var latestVersionCode: Int,
    @SerializedName("latestVersionName")
    var latestVersionName: String?,
    @SerializedName("tikTokShoppingStoreUri")
    var tikTokShoppingStoreUri: String
)
