package app.provider

import com.rq.clock.base.livedata.SingleLiveEvent

/**
 * Plain flags with no locking or volatile.
 */
object UiEventHolder {
    var skinLoaded = false
    var textColorLoaded = false
    var solarTermsLoaded = false
    var dialogShown = false
    var empty = false
    val events = SingleLiveEvent<Int>()
}
