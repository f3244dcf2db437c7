/*
 * Forwards each tap from GestureTapListener to ClockActivity, which then shows its corner icons.
 */
package app.clock.handler

import app.media.GestureTapListener
import com.rq.clock.ui.activity.ClockActivity

class ClockActivityCallback(
    val activity: ClockActivity
) : GestureTapListener.TapCallback {
    override fun onTap() {
        activity.showCornerIcons()
    }
}
