/*
 * Keeps at most one loaded reward video ad in shared state and plays it once. AdLoadCallback fills
 * that state and clears the shared loading flag when a load ends. show() takes the ad out and
 * turns the ad's events into AdvertisingRewardCallback calls.
 */
package ad

import ads.AdvertisingRewardCallback
import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/** The reward video ad: FreeVipHintDialog loads it, show() plays it and reports the reward. */
object RewardAdHelper {
    /**
     * True from the moment an AdLoadCallback is constructed until that load errors or delivers an
     * ad.
     */
    var loading = false
    private var rewardAd: TTRewardVideoAd? = null

    class AdLoadCallback(val context: Context) : TTAdNative.RewardVideoAdListener {
        init {
            // Making the callback is what marks a load as in progress, so it should be created
            // only when a load is actually started.
            loading = true
        }

        override fun onError(code: Int, message: String?) {
            loading = false
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
            loading = false
            rewardAd = ad
        }
    }

    /** Plays the loaded ad once; without one the callback hears onFailed. */
    @JvmStatic
    fun show(activity: Activity, callback: AdvertisingRewardCallback) {
        val ad = rewardAd ?: return callback.onFailed()
        // Cleared before playing, so a second show() call reports onFailed instead of replaying
        // the same ad.
        rewardAd = null
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {}

            override fun onAdClose() {}

            override fun onVideoError() = callback.onFailed()

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                // An invalid reward counts as a failure, so the callback hears exactly one of
                // onRewarded or onFailed from this event.
                if (isRewardValid) callback.onRewarded() else callback.onFailed()
            }
        })
        ad.showRewardVideoAd(activity)
    }
}
