/*
 * A single shared gesture listener that forwards both confirmed single taps and double taps to one
 * settable tapCallback. It claims down and scroll events so the detector keeps tracking the
 * gesture.
 */
package app.media

import android.view.GestureDetector
import android.view.MotionEvent

object GestureTapListener : GestureDetector.SimpleOnGestureListener() {

    /**
     * Shared by every user of the object, so setting it replaces the previous callback.
     */
    var tapCallback: TapCallback? = null

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (tapCallback != null) {
            tapCallback!!.onTap()
        }
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (tapCallback != null) {
            tapCallback!!.onTap()
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }
    interface TapCallback {

        fun onTap()
    }
}
