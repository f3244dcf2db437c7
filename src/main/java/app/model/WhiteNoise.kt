/*
 * One white noise entry parsed from JSON; its id is a String, unlike the Long ids of scene videos
 * and video categories.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WhiteNoise(
    /** 表的id  */
    @SerializedName("id")
    val id: String,
    /** 白噪音的名称  */
    @SerializedName("noiseName")
    val noiseName: String,
    /** 是否属于vip白噪音  */
    @SerializedName("isVip")
    val isVip: Boolean,
    /** 白噪音封面  */
    @SerializedName("cover")
    val cover: String?,
    /** 白噪音download地址，作为下载地址使用  */
    @SerializedName("noiseMusic")
    val noiseMusic: String
)
