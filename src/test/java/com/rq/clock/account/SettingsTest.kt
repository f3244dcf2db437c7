/*
 * Drives SettingActivity under Robolectric, with screens opened through the OpenScreens rule. The
 * seconds switch is reached from the clock's second corner icon. Its stored "ShowSecond" flag is
 * read back by the clock on resume and by a freshly opened settings screen. Renaming goes through
 * UpdateNameDialog, found under the tag "LoginDialog", and is checked on screen, on the server
 * through ApiClient and in UserSession. Further tests check the VIP hint after a payment made
 * while settings were stopped, and copying the user id on long press.
 */
package com.rq.clock.account

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import androidx.core.graphics.ColorUtils
import android.view.View
import app.provider.SkinProvider
import app.provider.skinLoadCoroutine
import com.rq.clock.ui.activity.ClockActivity
import android.widget.TextView
import app.session.UserSession
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.R
import com.rq.clock.account.AccountTestSupport.loginAs
import com.rq.clock.account.AccountTestSupport.payVip
import com.rq.clock.account.AccountTestSupport.toast
import com.rq.clock.account.AccountTestSupport.waitUntil
import com.rq.clock.ui.activity.SettingActivity
import com.rq.clock.ui.dialog.UpdateNameDialog
import kotlinx.coroutines.runBlocking
import app.network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import com.rq.clock.OpenScreens
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings: display switches (the clock follows them), rename for VIPs only, copy the id. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val screens = OpenScreens()

    @Before
    fun servers() {
        AccountTestSupport.freshStart()
    }

    @Test
    fun switchingSecondsOffIsStoredForTheClock() {
        // The clock screen needs skins, and the load is skipped when an earlier run already filled
        // the list.
        if (SkinProvider.skins.isEmpty()) runBlocking { skinLoadCoroutine() }
        val clock = screens.open(ClockActivity::class.java).setup()
        // Clears earlier starts, so nextStartedActivity below is the intent fired by the corner
        // click.
        shadowOf(clock.get()).clearNextStartedActivities()
        clock.get().binding.ivCornerSecond.performClick()
        val open = shadowOf(clock.get()).nextStartedActivity
        // Pausing and stopping the clock mirrors it being covered by settings, so the restart
        // below runs its resume path and rereads the stored flag.
        clock.pause().stop()
        val activity = screens.open(SettingActivity::class.java, open).setup().get()
        // With nothing stored the switch starts checked, matching the default of true passed to
        // getBoolean below.
        assertTrue(activity.binding.switchShowSecond.isChecked)
        activity.binding.switchShowSecond.performClick()
        assertFalse(SPUtils.getInstance().getBoolean("ShowSecond", true))
        activity.binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
        clock.restart().resume()
        // secondDigit being GONE shows that the clock itself applied the flag stored a moment
        // before, not only the settings screen.
        assertEquals(View.GONE, clock.get().binding.digitalClockView.binding.secondDigit.visibility)
        // back on the screen later, the switch shows what is stored
        val again = screens.open(SettingActivity::class.java).setup().get()
        assertFalse(again.binding.switchShowSecond.isChecked)
    }

    @Test
    fun renameIsForVipsAndAnEmptyNameSendsNothing() {
        loginAs("Bob")
        val activity = screens.open(SettingActivity::class.java).setup().get()
        activity.binding.tvUserName.performClick()
        // A non-VIP tap yields only this toast, and the null check below shows that no rename
        // dialog was opened.
        assertEquals("开通vip即可修改昵称~", toast())
        assertNull(activity.supportFragmentManager.findFragmentByTag("LoginDialog"))

        payVip()
        activity.binding.tvUserName.performClick()
        // Running the main looper lets the dialog's show transaction commit, so findFragmentByTag
        // can find it.
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = activity.supportFragmentManager.findFragmentByTag("LoginDialog") as UpdateNameDialog
        waitUntil("the dialog") { dialog.isResumed }
        // An empty name is confirmed: the dialog must close and the server name must stay "Bob",
        // so nothing was sent.
        dialog.binding.nameEdit.setText("")
        dialog.binding.confirmText.performClick()
        waitUntil("the dialog to close") { activity.supportFragmentManager.findFragmentByTag("LoginDialog") == null }
        assertEquals("Bob", runBlocking { ApiClient.userApi.getUserInfo("test") }.name)

        activity.binding.tvUserName.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog = activity.supportFragmentManager.findFragmentByTag("LoginDialog") as UpdateNameDialog
        waitUntil("the dialog") { dialog.isResumed }
        // Setting "A nn" leaves "Ann" in the field, because the edit drops spaces from the text it
        // receives.
        dialog.binding.nameEdit.setText("A nn")
        val edit = dialog.binding.nameEdit
        // The entered text must stand out from the edit's GradientDrawable fill with a contrast
        // ratio above 4.5.
        assertTrue(ColorUtils.calculateContrast(edit.currentTextColor, (edit.background as GradientDrawable).color!!.defaultColor) > 4.5)
        assertEquals("Ann", dialog.binding.nameEdit.text.toString())
        dialog.binding.confirmText.performClick()
        waitUntil("the new name") { activity.binding.tvUserName.text.toString() == "Ann" }
        assertEquals("Ann", runBlocking { ApiClient.userApi.getUserInfo("test") }.name)
        // The new name is checked in three places: the settings label, the server and the cached
        // UserSession copy.
        assertEquals("Ann", UserSession.getUserInfo()!!.name)
    }

    @Test
    fun aSpaceTypedInTheNameLeavesTheCaretWhereTheTypingIs() {
        loginAs("Ann")
        payVip()
        val activity = screens.open(SettingActivity::class.java).setup().get()
        activity.binding.tvUserName.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = (activity.supportFragmentManager.findFragmentByTag("LoginDialog") as UpdateNameDialog).binding.nameEdit
        // The caret sits after "A" in "Ann". The space inserted there is dropped, and the "x"
        // typed next lands at the caret, giving "Axnn". A caret moved elsewhere by the drop would
        // put the x somewhere else.
        edit.setSelection(1)
        edit.text.insert(edit.selectionStart, " ")
        edit.text.insert(edit.selectionStart, "x")
        assertEquals("Axnn", edit.text.toString())
    }

    @Test
    fun settingsShowVipOnReturnFromAPaidOrder() {
        loginAs("Vi")
        val settings = screens.open(SettingActivity::class.java).setup()
        settings.get().binding.consOpenVip.performClick()
        // Stopping settings while the order is paid mimics leaving for the buying page, and
        // restart plus resume must refresh the VIP hint from the new state.
        settings.pause().stop()
        payVip()
        settings.restart().resume()
        assertEquals(settings.get().getString(R.string.setting_vip_until), settings.get().binding.tvVipHint.text.toString())
    }

    @Test
    fun longPressOnTheIdCopiesIt() {
        loginAs("Cy")
        val activity = screens.open(SettingActivity::class.java).setup().get()
        val id = UserSession.getUserInfo()!!.id.toString()
        // The id label is the setting_user_id format filled with the session's id.
        assertEquals(activity.getString(R.string.setting_user_id, id), (activity.binding.tvUserId as TextView).text.toString())
        activity.binding.tvUserId.performLongClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(id, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
