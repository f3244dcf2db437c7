/*
 * One VIP price entry from JSON; the price is text and may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VipPrice(
    @SerializedName("vipType")
    var vipType: String,
    @SerializedName("price")
    var price: String?,
    @SerializedName("msg")
    var msg: String
)
