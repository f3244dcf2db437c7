package ads

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/** Called when a native express ad has loaded. */
interface ExpressAdListener {
    fun onAdLoaded(ad: TTNativeExpressAd)
}
