/*
 * Opens MoreSettingActivity through Robolectric and checks what each row in binding.rows does when
 * clicked. Rows that leave the app are checked through the intent the shadow activity records, and
 * rows that show dialogs are checked through the fragment manager after the looper has run. The
 * second test drives the contact dialog's WebView file chooser and sends picker results back
 * through the activity.
 */
package com.rq.clock.sign

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.media.WeixinAuth
import com.blankj.utilcode.util.Utils
import com.rq.clock.R
import com.rq.clock.ui.activity.MoreSettingActivity
import com.rq.clock.ui.dialog.ContactDeveloperDialog
import com.rq.clock.ui.dialog.ContactWechatDialog
import com.rq.clock.ui.dialog.LoginOutHintDialog
import com.rq.clock.ui.dialog.WebpageDialog
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.rq.clock.OpenScreens
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each more-settings row opens its intent, page or dialog. */
@RunWith(RobolectricTestRunner::class)
class MoreSettingTest {
    @get:Rule val screens = OpenScreens()

    @Test
    fun eachRowOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        WeixinAuth.api = WXAPIFactory.createWXAPI(app, "YOUR_WECHAT_APP_ID", false)
        val controller = screens.open(MoreSettingActivity::class.java).setup()
        val activity = controller.get()
        val rows = activity.binding.rows
        // nextStartedActivity takes the oldest recorded intent off the queue, so each call returns
        // the intent of its own click.
        fun open(row: Int): Intent {
            rows[row].performClick()
            return shadowOf(activity).nextStartedActivity
        }
        // Row 0 opens the app's store page, row 1 sends a view intent, row 2 opens the privacy
        // page address, and row 5 sends a URI with the scheme asserted here.
        assertEquals("market://details?id=com.rq.clock", open(0).dataString)
        assertEquals(Intent.ACTION_VIEW, open(1).action)
        assertEquals("http://cdn.app.example/clock/privacy.html", open(2).dataString)
        assertEquals("mqqopensdkapi", open(5).data!!.scheme)

        rows[3].performClick()
        // Idling commits the dialog's fragment transaction so the lookup by tag finds it.
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentByTag("WebpageDialog") as WebpageDialog
        assertEquals("版本信息", page.binding.titleText.text.toString())

        rows[4].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val contact = activity.supportFragmentManager.findFragmentByTag("ContactWechatDialog") as ContactWechatDialog
        // The copy button puts the account string resource on the system clipboard as its first
        // item.
        contact.binding.copyButton.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(app.getString(R.string.contact_wechat_account), clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Row 6 shows the logout confirmation, and the back arrow then finishes the screen.
        rows[6].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("LoginOutHintDialog") is LoginOutHintDialog)
        activity.binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
        // BaseActivity's observers of the shared single events go with the screen.
    }

    @Test
    fun theContactPagesFilePickerIsAnsweredEvenWithoutAPicture() {
        Utils.init(RuntimeEnvironment.getApplication())
        val activity = screens.open(MoreSettingActivity::class.java).setup().get()
        // what row 5 shows on the vivo channel
        ContactDeveloperDialog().show(activity.supportFragmentManager, "ContactDeveloperDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ContactDeveloperDialog") as ContactDeveloperDialog
        // Each call of the file-chooser callback adds its answer, which is either null or the list
        // of picked URIs.
        val answers = mutableListOf<List<Uri>?>()
        fun pick(resultCode: Int, data: Intent?) {
            // The chooser is opened with null params; the activity starts a picker for a result,
            // and receiveResult sends the given result back, which has to reach the callback.
            dialog.binding.webView.webChromeClient!!.onShowFileChooser(dialog.binding.webView, { answers += it?.toList() }, null)
            val started = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(started.intent, resultCode, data)
        }
        // Cancelling answers null.
        pick(Activity.RESULT_CANCELED, null)
        assertEquals(listOf(null), answers)
        // RESULT_OK with an empty intent also answers null, while RESULT_OK with a data URI
        // answers a list that holds just that URI.
        pick(Activity.RESULT_OK, Intent())
        val picture = Uri.parse("content://media/external/images/media/7")
        pick(Activity.RESULT_OK, Intent().setData(picture))
        assertEquals(listOf(null, null, listOf(picture)), answers)
    }
}
