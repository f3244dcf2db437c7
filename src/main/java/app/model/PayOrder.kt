package app.model

import com.google.gson.annotations.SerializedName

/** The WeChat sign of a prepay order (clock/pay/wechat/getSign): the fields of a PayReq. */
data class PayOrder(
    @SerializedName("appId") val appId: String?,
    @SerializedName("partnerId") val partnerId: String?,
    @SerializedName("prepayId") val prepayId: String?,
    @SerializedName("nonceStr") val nonceStr: String?,
    @SerializedName("timeStamp") val timeStamp: String?,
    @SerializedName("packageValue") val packageValue: String?,
    @SerializedName("sign") val sign: String?
)

/** An order made by clock/pay/wechat/appPay: its number and the prepay id to sign. */
data class PayResult(
    @SerializedName("orderNo") val orderNo: String,
    @SerializedName("payInfo") val payInfo: String
)
