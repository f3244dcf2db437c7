/*
 * Receives a popup view's touch, show, hide, click and state-change events, and exposes a dismiss
 * call.
 */
package app.popup

import android.view.MotionEvent
import android.view.View

interface PopupCallback {
    fun onTouchDown(view: View, event: MotionEvent)
    fun onTouchUp(view: View, event: MotionEvent)
    fun onShow(view: View)
    fun onHide(view: View)
    fun dismiss()
    fun onStateChange(isShowing: Boolean, windowTag: String?, view: View)
    fun onClick(view: View)
}
