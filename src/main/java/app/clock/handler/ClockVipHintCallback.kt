/*
 * When the VIP hint dialog is confirmed, errorEvent on the activity's openVipViewModel is set to
 * true.
 */
package app.clock.handler

import com.rq.clock.ui.activity.QuadeRioActivity
import com.rq.clock.ui.dialog.OpenVipHintDialog

class ClockVipHintCallback(private val activity: QuadeRioActivity) :
    OpenVipHintDialog.VipHintListener {
    override fun onConfirm() {
        activity.openVipViewModel
            .run {
                errorEvent.value = true
            }
    }
}
