/*
 * Holds shared UI state: a skin-loaded flag, a shown flag for each period's picture, and a
 * period-picture event.
 */
package app.provider

import com.rq.clock.base.livedata.SingleLiveEvent

object UiEventHolder {
    var skinLoaded = false
    var morningPictureShown = false
    var afternoonPictureShown = false
    var middayPictureShown = false
    var nightPictureShown = false
    val periodPictureEvent = SingleLiveEvent<Int>()
}
