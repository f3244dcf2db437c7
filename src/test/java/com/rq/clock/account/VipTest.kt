/*
 * Exercises the VIP flows under Robolectric. Buying goes through OpenVipActivity and the WeChat
 * pay callback into WXPayEntryActivity. The OpenVipHintDialog gate is shown on its own, and the
 * two free routes are a video ad and the new-user gift. Each test starts from freshStart() and
 * initWeChat(), then logs in where a user is needed. Outcomes are read from toasts and from
 * UserSession, with waitUntil polling for results that arrive asynchronously.
 */
package com.rq.clock.account

import android.content.Intent
import android.os.Looper
import app.session.UserSession
import app.model.UserInfo
import com.rq.clock.R
import com.rq.clock.account.AccountTestSupport.loginAs
import com.rq.clock.account.AccountTestSupport.resolve
import com.rq.clock.account.AccountTestSupport.toast
import com.rq.clock.account.AccountTestSupport.waitUntil
import com.rq.clock.account.AccountTestSupport.weChatAnswer
import com.rq.clock.ui.activity.OpenVipActivity
import com.rq.clock.ui.activity.SettingActivity
import com.rq.clock.ui.dialog.FreeVipHintDialog
import com.rq.clock.ui.dialog.OpenVipHintDialog
import com.rq.clock.ui.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.rq.clock.OpenScreens
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Buying VIP, its gate OpenVipHintDialog, and free VIP. */
@RunWith(RobolectricTestRunner::class)
class VipTest {
    @get:Rule val screens = OpenScreens()

    @Before
    fun setUp() {
        AccountTestSupport.freshStart()
        AccountTestSupport.initWeChat()
    }

    @Test
    fun buyingNeedsTheAgreementAndAnUnpaidOrderLeavesTheUserNonVip() {
        loginAs("Pat")
        val settings = screens.open(SettingActivity::class.java).setup().get()
        settings.binding.consOpenVip.performClick()
        val open = shadowOf(settings).nextStartedActivity
        val activity = screens.open(OpenVipActivity::class.java, open).setup().get()
        // Four price rows are expected, the first being the MONTH plan.
        waitUntil("the prices") { activity.priceAdapter.data.size == 4 }
        assertEquals("MONTH", (activity.priceAdapter.data[0] as app.model.VipPrice).vipType)

        activity.binding.btnConfirm.performClick()
        // Without the agreement box ticked, confirm stops at the need_agree toast.
        assertEquals(activity.getString(R.string.need_agree), toast())

        activity.binding.cbAgreement.isChecked = true
        // Measuring and laying out the list by hand gives the RecyclerView its item views before
        // confirm is pressed.
        activity.binding.rcvTitleList.measure(0, 0)
        activity.binding.rcvTitleList.layout(0, 0, 1000, 1000)
        activity.binding.btnConfirm.performClick()
        // The order counts as signed once the view model holds a VIP type and the loading view has
        // gone.
        waitUntil("the signed order") { activity.viewModel.lastVipType.isNotEmpty() && activity.binding.loadingView.visibility == android.view.View.GONE }
        // WeChat answers that the user paid; the server has no payment for the order
        val resp = PayResp()
        // errCode 0 is the WeChat SDK's success code, so the client is told the payment went
        // through. The buy_failed toast below shows that the verdict still follows the server,
        // which has no payment.
        resp.errCode = 0
        resp.prepayId = "wx"
        val answer = weChatAnswer(resp, "WXPayEntryActivity")
        // resolve checks that the callback intent built by weChatAnswer routes to
        // WXPayEntryActivity before that activity is opened with it.
        assertEquals(WXPayEntryActivity::class.java, resolve(answer))
        screens.open(WXPayEntryActivity::class.java, answer).setup()
        waitUntil("the verdict") { toast() == activity.getString(R.string.buy_failed) }
        assertFalse(UserSession.isVip())
        // A failed verdict leaves the buying page open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theVipGateOpensTheBuyingPageAndOffersFreeVipOnlyToNonVips() {
        // No user is logged in by this test; the gate is shown over a plain settings screen.
        val host = screens.open(SettingActivity::class.java).setup().get()
        var offered = 0
        val gate = OpenVipHintDialog()
        // The listener counts onConfirm calls, and one title tap must give exactly one.
        gate.listener = object : OpenVipHintDialog.VipHintListener { override fun onConfirm() { offered++ } }
        gate.show(host.supportFragmentManager, "OpenVipHintDialog")
        shadowOf(Looper.getMainLooper()).idle()
        gate.binding.titleText.performClick()
        assertEquals(1, offered)

        // A second gate has no listener, and tapping its message must start OpenVipActivity from
        // the host.
        val buy = OpenVipHintDialog()
        buy.show(host.supportFragmentManager, "OpenVipHintDialog")
        shadowOf(Looper.getMainLooper()).idle()
        buy.binding.messageText.performClick()
        assertEquals(OpenVipActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun freeVipByVideoFailsWithoutAnAdAndTheNewUserGiftIsGivenOnce() {
        loginAs("Nia")
        val activity = screens.open(SettingActivity::class.java).setup().get()
        activity.binding.tvFreeVip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("FreeVipHintDialog") as FreeVipHintDialog
        // With no ad to play, the video route ends in the ad-failed toast and grants nothing.
        dialog.requireView().findViewById<android.view.View>(R.id.tv_video)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.toast_get_video_advertising_failed), toast())
        assertFalse(UserSession.isVip())

        activity.binding.ivNewUser.performClick()
        waitUntil("the gift") { UserSession.isVip() && toast() == activity.getString(R.string.setting_saved) }
        // The gift sets the NEW_USER_VIP privilege, compared by name, and the settings hint
        // switches to the VIP-until text.
        assertEquals(UserInfo.Privilege.NEW_USER_VIP.name, UserSession.vipType())
        assertEquals(activity.getString(R.string.setting_vip_until), activity.binding.tvVipHint.text.toString())

        activity.binding.ivNewUser.performClick()
        // A second tap on the gift is refused with saved_failed, so the gift is given once.
        waitUntil("the refusal") { toast() == activity.getString(R.string.saved_failed) }
    }
}
