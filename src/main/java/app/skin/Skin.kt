/*
 * Gson-mapped clock skin that holds its name, display type, preview, text colour and optional
 * background. It also holds page-turn image, divider colour and font style strings, along with
 * flags for text-colour change, seconds display and VIP.
 */
package app.skin

import com.google.gson.annotations.SerializedName

/**
 * The default values apply when a Skin is built from Kotlin code. Each JSON key matches its
 * property name.
 */
data class Skin(
     @SerializedName("name") val name:String,
    @SerializedName("type") val type: SkinType,
     @SerializedName("preview") val preview:String,
    @SerializedName("textColor") var textColor: String,
    @SerializedName("isChangeTextColor") val isChangeTextColor:Boolean=false,

    @SerializedName("background") var background: Background? =null,

     @SerializedName("pageTurnClockBackgroundHalfImage") val pageTurnClockBackgroundHalfImage:String,
     @SerializedName("pageTurnDividerColor") val pageTurnDividerColor:String,
     @SerializedName("fontStyle") val fontStyle:String,

    @SerializedName("isShowSecond") val isShowSecond:Boolean=false,
     @SerializedName("isVip") var isVip:Boolean=false

     )
{
    /**
     * Display styles a skin can take. Gson matches each one by its constant name.
     */
    enum class SkinType(){
        PAGE_TURN,
        DIGITAL,

        DIGITAL_2,
        DIGITAL_3,
        DIGITAL_4

    }
}
