/*
 * Checks the shop entry of MoreToolDialog against a launchable shop activity registered in
 * Robolectric's package manager. The shared setup loads the server's app config with Wi-Fi off,
 * registers that activity, shows a new dialog on a plain AppCompatActivity and idles the looper.
 * One test then reads the clipboard. The other clears it and clicks douyinLayout, and expects the
 * link to be copied again, the shop package to be started and the dialog to be gone.
 */
package com.rq.clock.sign

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.provider.appConfigInitCoroutine
import clockapi.ClockApiServer
import com.blankj.utilcode.util.Utils
import com.rq.clock.ui.dialog.MoreToolDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.rq.clock.OpenScreens
import org.junit.Rule
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** With the shop app installed, more tools 9 copies the shop link and opens the shop app. */
@RunWith(RobolectricTestRunner::class)
class ShopLinkTest {
    @get:Rule val screens = OpenScreens()

    private val app = RuntimeEnvironment.getApplication()

    /** More tools, shown with the shop app installed and the server's app config loaded. */
    private fun moreToolsWithTheShopApp(): MoreToolDialog {
        Utils.init(app)
        ClockApiServer.forTests()
        @Suppress("DEPRECATION") // without Wi-Fi the start's config load skips the update check
        (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = false
        runBlocking { appConfigInitCoroutine() } // the start's load of the server's app config
        val shop = ComponentName("com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.Main")
        // Registering the activity gives it no intent filter; the MAIN/LAUNCHER filter added next
        // lets launcher-intent lookups for the package find it.
        shadowOf(app.packageManager).addActivityIfNotPresent(shop)
        shadowOf(app.packageManager).addIntentFilterForActivity(shop,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        val controller = screens.open(AppCompatActivity::class.java).setup()
        val dialog = MoreToolDialog()
        dialog.show(controller.get().supportFragmentManager, "MoreToolDialog")
        // Runs the show transaction and the dialog's queued start-up work, so binding and the
        // clipboard are set when the tests read them.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun moreToolsCopiesTheShopLinkWhenTheShopAppIsInstalled() {
        moreToolsWithTheShopApp()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // When nothing was copied, primaryClip is null and the test fails at the !!.
        assertEquals("https://shop.example/clock", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun shopEntryCopiesTheLinkAndOpensTheShopApp() {
        val dialog = moreToolsWithTheShopApp()
        val shop = ComponentName("com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.Main")
        assertEquals(View.VISIBLE, dialog.binding.douyinLayout.visibility)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.clearPrimaryClip() // what opening more tools copied
        dialog.binding.douyinLayout.performClick()
        assertEquals("https://shop.example/clock", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Advances the looper clock one second, so work that the click posted with a delay runs
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(shop.packageName, shadowOf(app).nextStartedActivity.component!!.packageName)
        assertFalse(dialog.isAdded)
    }
}
