/*
 * Clickable user-agreement link in the warm-prompt dialog; unlike the login spans it changes no
 * dialog state and only opens the agreement page externally.
 */
package app.ui.listener

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.rq.clock.ui.dialog.WarmPromptDialog

class WarmPromptAgreementSpan(@JvmField val dialog:WarmPromptDialog) : ClickableSpan() {

    override fun onClick(widget: View) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("https://docs.vendor.example/docs/share/user-agreement?# 《用户协议》")
            // Failures, e.g. no app able to view the link, are swallowed.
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
