/*
 * A clickable span on the VIP screen that opens the membership agreement through an ACTION_VIEW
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

class MembershipAgreementSpan(
    val activity: OpenVipActivity
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Any failure, such as there being no app to handle the intent, is swallowed, so the tap
        // does nothing.
        try {
            val intent = Intent()
            intent.setAction("android.intent.action.VIEW")
            val content_uri =
                Uri.parse("https://docs.example/share/membership-agreement?# 《会员服务协议》")
            intent.setData(content_uri)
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
