package ads

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/** Called when a native express ad has loaded (the name is the one its users give it). */
interface SoftInputListener {
    fun onAdLoaded(ad: TTNativeExpressAd)
}
