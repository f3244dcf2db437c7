/*
 * Exercises SettingActivity's login dialog against ClockApiServer and WeixinSignInServer. For
 * WeChat, the tap on loginText only toasts until the agreement is ticked. WeChat's answer is built
 * with weChatAnswer, resolved through the manifest and opened as WXEntryActivity, and then
 * waitUntil polls the main looper until the session and the screen catch up. For QQ,
 * Tencent.qqAppAnswers is primed before registerText is tapped, and QqEnterActivity's result is
 * handed back to SettingActivity by hand. Before each test, setUp empties the preferences and
 * installs the WeChat API.
 */
package com.rq.clock.account

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import app.network.ApiClient
import app.resource.Resource
import app.session.UserSession
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.R
import com.rq.clock.account.AccountTestSupport.loginAs
import com.rq.clock.account.AccountTestSupport.resolve
import com.rq.clock.account.AccountTestSupport.toast
import com.rq.clock.account.AccountTestSupport.waitUntil
import com.rq.clock.account.AccountTestSupport.weChatAnswer
import com.rq.clock.ui.activity.SettingActivity
import com.rq.clock.ui.dialog.LoginDialog
import com.rq.clock.ui.dialog.LoginOutHintDialog
import com.rq.clock.ui.qqapi.QqEnterActivity
import com.rq.clock.ui.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import event.AppScope
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.rq.clock.OpenScreens
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Login with WeChat and QQ, log out (the server's 1006 answer: SessionTest). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val screens = OpenScreens()

    @Before
    fun setUp() {
        AccountTestSupport.freshStart()
        AccountTestSupport.initWeChat()
    }

    /**
     * While signed out, tvLoginBtn shows the dialog tagged "LoginDialog". The idle lets the
     * fragment transaction run before the lookup, and the cast fails if no such dialog was added.
     */
    private fun openLogin(activity: SettingActivity): LoginDialog {
        activity.binding.tvLoginBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("LoginDialog") as LoginDialog
    }

    @Test
    fun weChatLoginNeedsTheAgreementThenLogsInAndStays() {
        val activity = screens.open(SettingActivity::class.java).setup().get()
        val dialog = openLogin(activity)
        dialog.binding.loginText.performClick()
        assertEquals(activity.getString(R.string.agreeHint), toast())

        dialog.binding.agreeCheckBox.isChecked = true
        dialog.binding.loginText.performClick()
        // the WeChat app: the user approves, WeChat answers the app with the code
        val resp = SendAuth.Resp()
        resp.errCode = 0
        resp.state = "none"
        // authorize registers a WeChat user named "Wen" on WeixinSignInServer and returns the code
        // that the app trades for its own login.
        resp.code = AccountTestSupport.wechatServer.authorize(AccountTestSupport.uniqueId("wx"), "Wen", 2)
        val answer = weChatAnswer(resp, "WXEntryActivity")
        // WeChat addresses <package>.wxapi.WXEntryActivity, and resolve confirms the manifest
        // routes that intent to this class, through an alias if one is declared.
        assertEquals(WXEntryActivity::class.java, resolve(answer))
        screens.open(WXEntryActivity::class.java, answer).setup()
        // The login call runs off the main thread and posts back, so the test waits both for the
        // session and for the dialog's removal.
        waitUntil("the login") { UserSession.isLoggedIn() && !dialog.isAdded }
        assertEquals("Wen", activity.binding.tvUserName.text.toString())
        val id = UserSession.getUserInfo()!!.id.toString()
        assertEquals(activity.getString(R.string.setting_user_id, id), activity.binding.tvUserId.text.toString())
        // The server's own record carries the same name, so the session shown is the one the
        // server created.
        assertEquals("Wen", runBlocking { ApiClient.userApi.getUserInfo("test") }.name)

        // A new SettingActivity reads the stored session, so the login outlasts the screen that
        // made it.
        val restarted = screens.open(SettingActivity::class.java).setup().get()
        assertEquals("Wen", restarted.binding.tvUserName.text.toString())
    }

    @Test
    fun agreementLinksSitOnTheirWordsAndOpenTheirOwnPages() {
        val activity = screens.open(SettingActivity::class.java).setup().get()
        val box = openLogin(activity).binding.agreeCheckBox
        val text = box.text as Spanned
        // For each word, `single` finds the one ClickableSpan covering exactly that word and fails
        // if there are none or several. Clicking it must start a page whose data contains the
        // expected path.
        for ((word, page) in listOf("用户协议" to "user-agreement", "隐私政策" to "privacy")) {
            text.getSpans(0, text.length, ClickableSpan::class.java)
                .single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == word }.onClick(box)
            assertTrue(page, shadowOf(activity).nextStartedActivity.dataString!!.contains(page))
        }
    }

    @Test
    fun aCancelledOrRefusedWeChatLoginLeavesTheDialogUsable() {
        val activity = screens.open(SettingActivity::class.java).setup().get()
        val dialog = openLogin(activity)
        dialog.binding.agreeCheckBox.isChecked = true
        dialog.binding.loginText.performClick()
        val heard = mutableListOf<Resource.LoadStatus>()
        // Records every status that AppScope.wechatLogin emits while the WeChat answer is handled.
        val listener = Observer<Resource<Boolean>> { heard += it.status }
        AppScope.wechatLogin.observeForever(listener)
        // observeForever hands over the current value at once if one is set, so the list is
        // emptied before the answer arrives.
        heard.clear() // what an earlier login left
        val resp = SendAuth.Resp()
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL
        val entry = screens.open(WXEntryActivity::class.java, weChatAnswer(resp, "WXEntryActivity")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        AppScope.wechatLogin.removeObserver(listener)
        // a cancel carries no code: no login is started, so nothing loads and nothing fails
        assertTrue(entry.isFinishing)
        assertEquals(emptyList<Resource.LoadStatus>(), heard)
        assertEquals(View.GONE, dialog.binding.loadingContainer.visibility)
        assertTrue(dialog.isAdded)

        // an approved answer whose code WeChat's server refuses: the login fails, its cover goes
        resp.errCode = BaseResp.ErrCode.ERR_OK
        // A code that authorize never issued, so the WeChat server turns the exchange down.
        resp.code = "refused-code"
        screens.open(WXEntryActivity::class.java, weChatAnswer(resp, "WXEntryActivity")).setup()
        // toast() idles the looper on each poll, so the failure toast is seen as soon as it is
        // shown.
        waitUntil("the failure") { toast() == activity.getString(R.string.login_failed) }
        assertEquals(View.GONE, dialog.binding.loadingContainer.visibility)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun qqLoginReportsSuccessToTheDialog() {
        val openId = AccountTestSupport.uniqueId("qq")
        val profile = JSONObject().put("nickname", "Quinn").put("figureurl_qq", "").put("gender", "女")
            .put("province", "").put("city", "")
        // Primes what the QQ app hands back when QqEnterActivity starts: the open id, the token,
        // the value checked at 821 and the profile with nickname "Quinn".
        Tencent.qqAppAnswers(openId, "qq-token", "7776000", profile)
        val activity = screens.open(SettingActivity::class.java).setup().get()
        val dialog = openLogin(activity)
        dialog.binding.agreeCheckBox.isChecked = true
        dialog.binding.registerText.performClick()
        // registerText starts QqEnterActivity for a result, and this record keeps the intent
        // needed to return that result.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(QqEnterActivity::class.java.name, started.intent.component!!.className)

        val qq = screens.open(QqEnterActivity::class.java, started.intent).setup().get()
        waitUntil("the QQ login") { qq.isFinishing }
        // The QQ screen ends with result code 1006 here and with 1004 in the failing test.
        assertEquals(1006, shadowOf(qq).resultCode)
        // Robolectric does not route a finished activity's result back by itself; receiveResult
        // delivers it to SettingActivity.
        shadowOf(activity).receiveResult(started.intent, shadowOf(qq).resultCode, shadowOf(qq).resultIntent)
        waitUntil("the dialog to close") { !dialog.isAdded }
        assertEquals(activity.getString(R.string.text_login_success), toast())
        assertEquals("Quinn", activity.binding.tvUserName.text.toString())
    }

    @Test
    fun aQqLoginThatFailsEndsAsAFailureInTheDialog() {
        val openId = AccountTestSupport.uniqueId("qq")
        val profile = JSONObject().put("nickname", "Quinn").put("figureurl_qq", "").put("gender", "女")
            .put("province", "").put("city", "")
        val activity = screens.open(SettingActivity::class.java).setup().get()
        val dialog = openLogin(activity)
        dialog.binding.agreeCheckBox.isChecked = true
        fun qqLoginFails() {
            dialog.binding.registerText.performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            val qq = screens.open(QqEnterActivity::class.java, started.intent).setup().get()
            waitUntil("the QQ login to end") { qq.isFinishing }
            assertEquals(1004, shadowOf(qq).resultCode)
            shadowOf(activity).receiveResult(started.intent, shadowOf(qq).resultCode, shadowOf(qq).resultIntent)
            assertEquals(activity.getString(R.string.text_login_failed), toast())
        }
        // QQ's token has expired: its profile call answers an error reply
        Tencent.qqAppAnswers(openId, "qq-token", "0", profile)
        qqLoginFails()
        // the app's server is down
        Tencent.qqAppAnswers(openId, "qq-token", "7776000", profile)
        // The port is kept so that restart reopens the server at the address the app already
        // calls.
        val port = java.net.URI(AccountTestSupport.server.baseUrl()).port
        AccountTestSupport.server.stop()
        try {
            qqLoginFails()
        } finally {
            // Restarted in finally so that later tests still have a server even when the failure
            // check above throws.
            AccountTestSupport.server.restart(port)
        }
        // After both failures the dialog is still open and no session was stored.
        assertTrue(dialog.isAdded && !UserSession.isLoggedIn())
    }

    @Test
    fun logOutRemovesTheSession() {
        // loginAs signs in through the server and stores the token and user info; login_info is
        // set as well, so the logout has all three keys to remove.
        loginAs("Lou")
        SPUtils.getInstance().put("login_info", "qq")
        val activity = screens.open(SettingActivity::class.java).setup().get()
        // With a session present, the same button opens LoginOutHintDialog instead of the login
        // dialog.
        activity.binding.tvLoginBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("LoginOutHintDialog") as LoginOutHintDialog
        val quit = dialog.requireView().findViewById<View>(R.id.iv_quit)!!
        // the button's word lies over it (drawn after it, at its top)
        val word = (quit.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(quit) + 1) } as TextView
        // Comparing pairs checks the word's text and that it shares the button's top in one
        // assertion.
        assertEquals(activity.getString(R.string.quit_login) to quit.top, word.text.toString() to word.top)
        quit.performClick()
        // The key is the failure message, so a key left behind is named.
        for (key in listOf("login_info", "user_token", "user_info")) assertTrue(key, !SPUtils.getInstance().contains(key))
    }
}
