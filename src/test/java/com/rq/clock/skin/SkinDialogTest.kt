/*
 * Opens ClockActivity with a user session set and the skin, background and text-colour lists
 * freshly filled, clicks the fourth corner icon and keeps the SkinSelectDialog it shows. Each test
 * clicks a tab and an item, then checks that the saved preference, SkinProvider's current value
 * and the clock's own views agree. One test instead saves a photo background straight to the
 * preferences and reopens the clock. Rows are clicked through clickItem, which lays the list out
 * first, because view holders exist only after layout.
 */
package com.rq.clock.skin

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.UserInfo
import app.provider.SkinProvider
import app.provider.skinBackgroundCoroutine
import app.provider.textColorInitCoroutine
import app.skin.Background
import app.skin.Skin
import app.session.UserSession
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.OpenScreens
import com.rq.clock.ui.activity.ClockActivity
import com.rq.clock.ui.dialog.OpenVipHintDialog
import com.rq.clock.ui.dialog.SkinSelectDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.InputStreamReader

/** The skin dialog opened from the clock's corner; its tabs and items clicked as a user would, the clock redrawn. */
@RunWith(RobolectricTestRunner::class)
class SkinDialogTest {
    @get:Rule val screens = OpenScreens()
    private lateinit var clock: ClockActivity
    private lateinit var dialog: SkinSelectDialog

    @Before
    fun showDialog() {
        // Despite its name, this holds the Application; only its assets are read here.
        val activity = RuntimeEnvironment.getApplication()
        SPUtils.getInstance().clear()
        UserSession.setUserInfo(UserInfo(1, "Sky", false, null))
        // The lists the start-up loaders fill: skins from the asset, then the backgrounds and text colours.
        SkinProvider.skins.clear(); SkinProvider.skinCategories.clear(); SkinProvider.textColors.clear()
        SkinProvider.skins.addAll(GsonUtils.fromJson<List<Skin>>(InputStreamReader(activity.assets.open("skin/config.json")),
            GsonUtils.getListType(Skin::class.java)))
        runBlocking { skinBackgroundCoroutine(); textColorInitCoroutine() }
        clock = screens.open(ClockActivity::class.java).setup().get()
        clock.binding.ivCornerFourth.performClick()
        idle()
        // The cast throws if the corner click showed no dialog under this tag.
        dialog = clock.supportFragmentManager.findFragmentByTag("SkinSelectDialog") as SkinSelectDialog
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun clickItem(list: RecyclerView, position: Int) {
        // scrollToPosition only records a pending position; the measure and layout that follow
        // apply it, so a row far down the list still gets a holder.
        list.scrollToPosition(position)
        list.measure(0, 0); list.layout(0, 0, 2000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun aFreeSkinBecomesTheClockSkinAndALockedOneAsksForVip() {
        // Rows are found by skin name, so the test does not depend on the order of the asset.
        val skins = dialog.skinFragment.adapter.data.map { (it as Skin).name }
        clickItem(dialog.skinFragment.binding.recyclerView, skins.indexOf("skin_9_digital"))
        // Clicking the locked skin shows the hint in the skin fragment's child manager and leaves
        // both the current skin and the clock's digital view as they were.
        assertTrue(dialog.skinFragment.childFragmentManager.findFragmentByTag("OpenVipHintDialog") is OpenVipHintDialog)
        assertEquals("skin_1_digital", SkinProvider.currentSkin.name)
        assertEquals(View.VISIBLE, clock.binding.digitalClockView.visibility)

        clickItem(dialog.skinFragment.binding.recyclerView, skins.indexOf("skin_3_digital"))
        assertEquals("skin_3_digital", SkinProvider.currentSkin.name)
        assertEquals(View.VISIBLE, clock.binding.digitalClockThreeView.visibility)
        assertEquals(View.GONE, clock.binding.digitalClockView.visibility)

        // The clock keeps the skin after a restart.
        screens.open(ClockActivity::class.java).setup().get().let {
            assertEquals(View.VISIBLE, it.binding.digitalClockThreeView.visibility)
            assertEquals(View.GONE, it.binding.digitalClockView.visibility)
        }
    }

    @Test
    fun aBackgroundColourBecomesTheClockBackground() {
        dialog.binding.backgroundTab.performClick()
        idle()
        clickItem(dialog.backgroundFragment.binding.recyclerView, 4)
        val saved = GsonUtils.fromJson(SPUtils.getInstance().getString("SkinModelbackground_change"), Background::class.java)
        assertEquals("#E1324C", saved.color)
        assertEquals("#E1324C", SkinProvider.currentSkin.background!!.color)
        // Glide hands the colour to the clock's background from its own thread.
        var waits = 0
        // Waits at most 500 rounds of 20 ms, about 10 seconds, running the looper each round; if
        // no ColorDrawable arrives, the cast below throws.
        while (clock.binding.ivBackground.drawable !is ColorDrawable && waits++ < 500) { Thread.sleep(20); idle() }
        assertEquals(Color.parseColor("#E1324C"), (clock.binding.ivBackground.drawable as ColorDrawable).color)
    }

    @Test
    fun aSavedPhotoBackgroundWithoutColourOpensTheClockWithTheLightBackdrop() {
        val photo = Background(Background.BackgroundType.PHOTO, "", "content://media/external/images/media/7")
        // Written straight to the preference before a new ClockActivity is built, so the new clock
        // starts from the saved value alone, without the dialog.
        SPUtils.getInstance().put("SkinModelbackground_change", GsonUtils.toJson(photo))
        val reopened = screens.open(ClockActivity::class.java).setup().get()
        assertEquals(Color.parseColor("#1a000000"), (reopened.binding.ivSignatureBackground.drawable as ColorDrawable).color)
    }

    @Test
    fun aTextColourBecomesTheClockTextColour() {
        dialog.binding.textColorTab.performClick()
        idle()
        clickItem(dialog.textColorFragment.binding.recyclerView, 7)
        // SkinProvider keeps the colour as its hex string, while the views hold the parsed int, so
        // both forms are compared.
        assertEquals("#EA8536", SkinProvider.currentTextColor)
        assertEquals(Color.parseColor("#EA8536"), clock.binding.tvTitle.currentTextColor)
        assertEquals(Color.parseColor("#EA8536"), clock.binding.tvSignature.currentTextColor)
    }
}
