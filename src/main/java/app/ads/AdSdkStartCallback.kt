package app.ads

import com.bytedance.sdk.openadsdk.TTAdSdk

/** Outcome of starting the ads SDK at launch; ads load on their own later, so it only logs. */
class AdSdkStartCallback : TTAdSdk.Callback {
    override fun success() {
        "TTAdSdk start success"
    }

    override fun fail(code: Int, msg: String?) {
        "TTAdSdk start fail: $code $msg"
    }
}
