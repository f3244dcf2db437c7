/*
 * Receives the load and render results of a CSJ splash ad. It reports the outcome to a
 * SplashCallback and shows the ad in a container view. The ad is displayed only after render
 * succeeds, not when loading succeeds. Load failure, render failure, a null rendered ad and the ad
 * closing all end in onSplashFailed.
 */
package app.splash

import ads.SplashCallback
import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative

class SplashLoadListener(
    private val callback: SplashCallback,
    private val activity: Activity,
    private val container: ViewGroup
) : TTAdNative.CSJSplashAdListener {

    /**
     * Nothing is done on load; display waits for onSplashRenderSuccess.
     */
    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {

    }

    override fun onSplashLoadFail(error: CSJAdError) {
        callback.onSplashFailed();
    }

    override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
        // A null ad is treated as a failure, and the method returns before anything is shown.
        val splashAd = csjSplashAd ?: run {
            callback.onSplashFailed();
            return
        }
        // Shown is reported before the finishing check, so the callback fires even if the activity
        // is closing.
        callback.onSplashShown();
        if (activity.isFinishing) {
            return
        }
        // The container is cleared first so the splash view is its only child.
        container.removeAllViews()
        splashAd.showSplashView(container)
        splashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                "onSplashAdShow() called with: ad = $ad"
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
                "onSplashAdClick() called with: ad = $ad"
            }

            // Closing the ad for any closeType goes through onSplashFailed, the same path as the
            // failures.
            override fun onSplashAdClose(
                csjSplashAd: CSJSplashAd?,
                closeType: Int
            ) {
                callback.onSplashFailed()
            }
        })

    }

    /**
     * Render failure ends the splash the same way as load failure.
     */
    override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
        callback.onSplashFailed();
    }

}
