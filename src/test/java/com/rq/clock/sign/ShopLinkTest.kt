package com.rq.clock.sign

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.model.AppConfig
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.ui.dialog.MoreToolDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.rq.clock.OpenScreens
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J32: with the shop app installed, more tools 9 copies the shop link and opens the shop app. */
@RunWith(RobolectricTestRunner::class)
class ShopLinkTest {
    @get:Rule val screens = OpenScreens()

    @Test
    fun shopEntryCopiesTheLinkAndOpensTheShopApp() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        val link = "https://shop.example/clock"
        SPUtils.getInstance().put("AppConfigProviderapp_config",
            GsonUtils.toJson(AppConfig("", null, false, false, false, 44, "4.4", link)))
        val shop = ComponentName("com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(shop)
        shadowOf(app.packageManager).addIntentFilterForActivity(shop,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        val controller = screens.open(AppCompatActivity::class.java).setup()
        val dialog = MoreToolDialog()
        dialog.show(controller.get().supportFragmentManager, "MoreToolDialog")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, dialog.binding.douyinLayout.visibility)
        dialog.binding.douyinLayout.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(shop.packageName, shadowOf(app).nextStartedActivity.component!!.packageName)
        assertFalse(dialog.isAdded)
    }
}
