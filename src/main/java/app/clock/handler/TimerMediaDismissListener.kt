/*
 * When the media selection dialog closes, the call is forwarded to the TimerActivity's
 * onMediaSelectDismissed.
 */
package app.clock.handler

import com.rq.clock.ui.activity.TimerActivity
import com.rq.clock.ui.dialog.MediaSelectDialog

class TimerMediaDismissListener(private val activity: TimerActivity) :
    MediaSelectDialog.DismissListener {
    override fun onDismiss() {
        activity.onMediaSelectDismissed()
    }
}
