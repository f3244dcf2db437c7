/*
 * Clickable user-agreement link in the login dialog: a click marks login in progress, saves the
 * checkbox state, and opens the agreement page externally.
 */
package app.ui.listener

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.rq.clock.ui.dialog.LoginDialog

class UserAgreementSpan(@JvmField val dialog:LoginDialog) : ClickableSpan() {

    override fun onClick(widget: View) {
        try {
            dialog.loginInProgress = true
            // The checkbox value is copied into the dialog before the external viewer takes over.
            dialog.agreedToTerms = dialog.binding.agreeCheckBox.isChecked()
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("https://docs.vendor.example/docs/share/user-agreement?# 《用户协议》")
            // A failure, e.g. no app able to view the link, is swallowed and the click does
            // nothing.
            dialog.startActivity(intent)
        } catch (_: Exception) {
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Fixed colour, no underline.
        ds.color = Color.parseColor("#F2B03E")
        ds.isUnderlineText = false
    }
}
