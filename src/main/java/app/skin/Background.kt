/*
 * Gson-mapped skin background made of a kind (photo, service or colour) plus colour and photo
 * strings.
 */
package app.skin

import com.google.gson.annotations.SerializedName

data class Background(
    @SerializedName("type") val type:BackgroundType,

    @SerializedName("color") val color:String,

    @SerializedName("photo") var photo: String
)
{
    enum class BackgroundType(){
        PHOTO,
        SERVICE,
        COLOR
    }
}
