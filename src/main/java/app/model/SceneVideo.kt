/*
 * One scene video parsed from JSON: id, name, cover, download link, category, and two membership
 * flags.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SceneVideo(
    /** 视频id  */
    @SerializedName("id")
    val id: Long,
    /** 视频名称  */
    @SerializedName("name")
    val name: String,
    /** 是否属于vip视频  */
    @SerializedName("isVip")
    val isVip: Boolean,
    /** 是否属于充值用户会员的视频  */
    @SerializedName("isTopUp")
    val isTopUp: Boolean,
    /** 视频封面  */
    @SerializedName("cover")
    val cover: String?,
    /** 视频下载地址  */
    @SerializedName("downloadUrl")
    val downloadUrl: String,
    /** 视频所属分类id  */
    @SerializedName("categoryId")
    val categoryId: Int
)
