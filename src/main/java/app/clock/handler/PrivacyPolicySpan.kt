/*
 * A clickable span on the VIP screen that opens the privacy policy page through an ACTION_VIEW
 * intent and draws the link white without an underline.
 */
package app.clock.handler

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.rq.clock.ui.activity.OpenVipActivity

class PrivacyPolicySpan(
    val activity: OpenVipActivity
) : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            val intent = Intent()
            intent.setAction("android.intent.action.VIEW")
            val contentUri = Uri.parse("http://cdn.example/clock/privacy.html")
            intent.setData(contentUri)
            // startActivity throws when no app can handle the intent, and the catch below turns
            // that into a silent no-op.
            activity.startActivity(intent)
        } catch (e: Exception) {
            // ignored
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#FFFFFF")
        ds.isUnderlineText = false
    }
}
