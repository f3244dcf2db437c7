/*
 * After login is confirmed, refreshes the settings screen's user info and then its privileges.
 */
package app.clock.handler

import com.rq.clock.ui.activity.SettingActivity
import com.rq.clock.ui.dialog.LoginDialog

class LoginDialogListener(
    val activity: SettingActivity
) : LoginDialog.Callback {
    override fun onConfirm() {
        activity.updateUserInfo()
        activity.refreshPrivileges()
    }
}
