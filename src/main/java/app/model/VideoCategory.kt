/*
 * A video category with its id and name, as parsed from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VideoCategory(
    /** 视频分类id  */
    @SerializedName("id")
    var id: Long,
    /** 视频分类名称  */
    @SerializedName("name")
    var name: String
)
