package com.rq.clock.skin

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.provider.SkinProvider
import app.provider.skinBackgroundCoroutine
import app.provider.textColorInitCoroutine
import app.skin.Background
import app.skin.Skin
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.R
import com.rq.clock.ui.dialog.OpenVipHintDialog
import com.rq.clock.ui.dialog.SkinSelectDialog
import com.rq.clock.viewmodel.SkinViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.InputStreamReader

/** J20–J22: the skin dialog shown from a host activity; its tabs and items clicked as a user would. */
@RunWith(RobolectricTestRunner::class)
class SkinDialogTest {
    private lateinit var dialog: SkinSelectDialog
    private lateinit var skinViewModel: SkinViewModel

    @Before
    fun showDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        SPUtils.getInstance().clear()
        // The lists the start-up loaders fill: skins from the asset, then the backgrounds and text colours.
        SkinProvider.skins.clear(); SkinProvider.skinCategories.clear(); SkinProvider.textColors.clear()
        SkinProvider.skins.addAll(GsonUtils.fromJson<List<Skin>>(InputStreamReader(activity.assets.open("skin/config.json")),
            GsonUtils.getListType(Skin::class.java)))
        runBlocking { skinBackgroundCoroutine(); textColorInitCoroutine() }
        skinViewModel = ViewModelProvider(activity)[SkinViewModel::class.java]
        dialog = SkinSelectDialog()
        dialog.show(activity.supportFragmentManager, "SkinSelectDialog")
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun clickItem(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        list.measure(0, 0); list.layout(0, 0, 2000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun aFreeSkinBecomesTheClockSkinAndALockedOneAsksForVip() {
        val skins = dialog.skinFragment.adapter.data.map { (it as Skin).name }
        clickItem(dialog.skinFragment.binding.recyclerView, skins.indexOf("skin_9_digital"))
        assertTrue(dialog.skinFragment.childFragmentManager.findFragmentByTag("OpenVipHintDialog") is OpenVipHintDialog)
        assertEquals("", SPUtils.getInstance().getString("SkinModelskin_change"))

        clickItem(dialog.skinFragment.binding.recyclerView, skins.indexOf("skin_3_digital"))
        assertEquals("skin_3_digital", SkinProvider.currentSkin.name)
        assertEquals(true, skinViewModel.refreshEvent.value)
    }

    @Test
    fun aBackgroundColourBecomesTheClockBackground() {
        dialog.binding.backgroundTab.performClick()
        idle()
        clickItem(dialog.backgroundFragment.binding.recyclerView, 4)
        val saved = GsonUtils.fromJson(SPUtils.getInstance().getString("SkinModelbackground_change"), Background::class.java)
        assertEquals("#E1324C", saved.color)
        assertEquals("#E1324C", SkinProvider.currentSkin.background!!.color)
        assertEquals(true, skinViewModel.backgroundEvent.value)
    }

    @Test
    fun aTextColourBecomesTheClockTextColour() {
        dialog.binding.textColorTab.performClick()
        idle()
        clickItem(dialog.textColorFragment.binding.recyclerView, 7)
        assertEquals("#EA8536", SkinProvider.currentTextColor)
        assertEquals(true, skinViewModel.textColorEvent.value)
    }
}
