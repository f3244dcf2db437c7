/*
 * Clickable privacy-policy link in the warm-prompt dialog that opens the policy inside the app, in
 * a web page dialog, rather than in an external viewer.
 */
package app.ui.listener

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.rq.clock.ui.dialog.WarmPromptDialog
import com.rq.clock.ui.dialog.WebpageDialog

class WarmPromptPrivacySpan(@JvmField val dialog:WarmPromptDialog) : ClickableSpan() {

    override fun onClick(widget: View) {
        try {
            val webpageDialog = WebpageDialog.newInstance("http://cdn.vendor.example/clock/privacy.html", "隐私政策")
            // The child fragment manager nests the page dialog under the warm-prompt dialog.
            webpageDialog.show(dialog.childFragmentManager, "WebpageDialog")
        } catch (_: Exception) {
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#F2B03E")
        ds.isUnderlineText = false
    }
}
