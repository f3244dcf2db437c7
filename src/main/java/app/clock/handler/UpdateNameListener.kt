/*
 * After a name update, has the settings activity reload its displayed user info.
 */
package app.clock.handler

import com.rq.clock.ui.activity.SettingActivity
import com.rq.clock.ui.dialog.UpdateNameDialog

class UpdateNameListener(
    val activity: SettingActivity
) : UpdateNameDialog.UpdateListener {
    override fun onUpdate() {
        activity.updateUserInfo()
    }
}
