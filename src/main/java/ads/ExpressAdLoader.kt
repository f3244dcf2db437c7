/*
 * Asks the ads SDK for a single native express ad sized to the given width and passes the first
 * result to an ExpressAdListener. A failed load never reaches the listener.
 */
package ads

import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/** Loads one native express ad for the media pickers' ad container; no fill is ignored. */
object ExpressAdLoader {
    @JvmStatic
    fun load(context: Context, width: Int, listener: ExpressAdListener) {
        // A new TTAdNative is created from the context on each call, so nothing is cached between
        // loads.
        TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(
            AdSlot.Builder()
                .setCodeId("YOUR_EXPRESS_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setImageAcceptedSize(width, 0)
                .build(),
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {}

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    // Only the first ad reaches the listener; an empty list calls nothing, just
                    // like an error.
                    ads.firstOrNull()?.let { listener.onAdLoaded(it) }
                }
            })
    }
}
