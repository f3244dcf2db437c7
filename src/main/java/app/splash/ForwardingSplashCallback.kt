/*
 * Wraps an AdvertisingRewardCallback and passes both reward and failure straight through to it.
 */
package app.splash

import ads.AdvertisingRewardCallback

class ForwardingSplashCallback(
    private val delegate: AdvertisingRewardCallback
) : AdvertisingRewardCallback {
    override fun onRewarded() {
        delegate.onRewarded();
    }

    override fun onFailed() {
        delegate.onFailed();
    }

}
