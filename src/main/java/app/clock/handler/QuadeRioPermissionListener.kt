/*
 * On confirming the float-window permission dialog, requests overlay permission through
 * OverlayPermissionFragment. The result goes to a callback that only builds a log string, so
 * granting or refusing changes nothing here.
 */
package app.clock.handler

import com.rq.clock.ui.activity.QuadeRioActivity
import com.rq.clock.ui.dialog.FloatWindowPermissionDialog
import app.popup.OverlayPermissionCallback
import permission.OverlayPermissionFragment

class QuadeRioPermissionListener(
    val activity: QuadeRioActivity
) : FloatWindowPermissionDialog.Callback {
    override fun onConfirm() {
        OverlayPermissionFragment.request(
            activity,
            FloatPermissionResultLogger()
        )
    }

    class FloatPermissionResultLogger : OverlayPermissionCallback {
        override fun onPermissionResult(isOpen: Boolean) {
            // log message is built but not printed
            "permissionResult() called with: isOpen = " + isOpen
        }
    }
}
