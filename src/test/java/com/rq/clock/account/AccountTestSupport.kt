package com.rq.clock.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.media.WeixinAuth
import app.model.LoginRequest
import app.network.ApiClient
import app.session.UserSession
import clockapi.ClockApiServer
import clockapi.WeixinSignInServer
import com.blankj.utilcode.util.SPUtils
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The servers the account tests run against, and the WeChat app's part, played as the WeChat SDK sends it. */
object AccountTestSupport {
    val server: ClockApiServer = ClockApiServer.forTests()
    val wechatServer: WeixinSignInServer = WeixinSignInServer.forTests()
    private var nextId = 0

    /** A new user's device: blankj's SPUtils keeps its store across tests, so it is emptied. */
    fun freshStart() {
        server
        wechatServer
        SPUtils.getInstance().clear()
    }

    /** What AppBootstrap.initSdks does for WeChat at start. */
    fun initWeChat() {
        WeixinAuth.api = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID", false)
    }

    /** Runs the main looper until the condition holds (background calls to the local server post back to it). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.nanoTime() + 15_000_000_000L
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue("timed out waiting for $what", condition())
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own, after a post to the main looper). */
    fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast()?.toString() ?: textIn(toast.view)
    }

    private fun textIn(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    fun uniqueId(prefix: String) = "$prefix-${System.nanoTime()}-${nextId++}"

    /** Signs a user in through the app's own server calls, as a finished login leaves it. */
    fun loginAs(nickname: String) = runBlocking {
        // the app's first use of blankj's utils is on the main thread (its lifecycle helper needs it)
        SPUtils.getInstance()
        val token = ApiClient.userApi.login(LoginRequest("qq", uniqueId("open"), nickname = nickname))
        SPUtils.getInstance().put("user_token", token)
        UserSession.setUserInfo(ApiClient.userApi.getUserInfo("test"))
    }

    /** The test's own payment: an order for the signed-in user, paid with the server's markPaid. */
    fun payVip() = runBlocking {
        val order = ApiClient.orderApi.appPay("""{"vipTypeEnum":"MONTH"}""".toRequestBody("application/json".toMediaType()))
        assertTrue(server.markPaid(order.orderNo))
        UserSession.setUserInfo(ApiClient.userApi.getUserInfo("test"))
    }

    /** The WeChat app answering: the intent WeChat sends to <package>.wxapi.<entry>, built by the SDK itself. */
    fun weChatAnswer(resp: BaseResp, entry: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val bundle = Bundle()
        resp.toBundle(bundle)
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        val args = MMessageActV2.Args()
        args.targetPkgName = app.packageName
        args.targetClassName = app.packageName + ".wxapi." + entry
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        args.bundle = bundle
        assertTrue(MMessageActV2.send(app, args))
        return shadowOf(app).nextStartedActivity
    }

    /** The activity class the manifest starts for this intent (WeChat's alias resolves to its target). */
    fun resolve(intent: Intent): Class<out Activity> {
        val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
        return Class.forName(info.targetActivity ?: info.name).asSubclass(Activity::class.java)
    }
}
