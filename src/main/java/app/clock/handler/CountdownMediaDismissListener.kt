/*
 * When MediaSelectDialog is dismissed, has the countdown activity refresh its media.
 */
package app.clock.handler

import com.rq.clock.ui.activity.CountdownActivity
import com.rq.clock.ui.dialog.MediaSelectDialog

class CountdownMediaDismissListener(
    val activity: CountdownActivity
) : MediaSelectDialog.DismissListener {
    override fun onDismiss() {
        activity.refreshMedia()
    }
}
