package ads

/** Outcome of a rewarded video: watched to the end, or not shown. */
interface AdvertisingRewardCallback {
    fun onRewarded()

    fun onFailed()
}
