/*
 * When MediaSelectDialog is dismissed, asks the clock activity to play its background music.
 */
package app.clock.handler

import com.rq.clock.ui.activity.ClockActivity
import com.rq.clock.ui.dialog.MediaSelectDialog

class ClockMediaDismissListener(
    val activity: ClockActivity
) : MediaSelectDialog.DismissListener {
    override fun onDismiss() {
        activity.playBackgroundMusic()
    }
}
