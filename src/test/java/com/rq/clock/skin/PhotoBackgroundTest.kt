/*
 * Checks the own-photo item of BackgroundSelectFragment under a refused and a granted
 * READ_MEDIA_IMAGES permission. Before each test, a bare FragmentActivity takes the app theme,
 * preferences are cleared, the skins are reloaded from the skin/config.json asset,
 * skinBackgroundCoroutine runs, and the fragment is committed into the content view. A refusal
 * must finish the request screen and start nothing; a picked image must select item 0 and be saved
 * as a PHOTO background.
 */
package com.rq.clock.skin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.provider.SkinProvider
import app.provider.skinBackgroundCoroutine
import app.skin.Background
import app.skin.Skin
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.rq.clock.R
import com.rq.clock.ui.fragment.skin.BackgroundSelectFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.InputStreamReader
import java.time.Duration

/** The own-photo item on the background tab: the image permission decides whether the gallery opens. */
@RunWith(RobolectricTestRunner::class)
class PhotoBackgroundTest {
    private lateinit var activity: FragmentActivity
    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own fragment.
     */
    private val fragment = BackgroundSelectFragment()

    @Before
    fun showTab() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragment is added after this call, so its views inflate under the app theme.
        activity.setTheme(R.style.AppTheme)
        SPUtils.getInstance().clear()
        // Cleared first so that addAll does not append to entries left by an earlier fill.
        SkinProvider.skins.clear(); SkinProvider.skinCategories.clear()
        SkinProvider.skins.addAll(GsonUtils.fromJson<List<Skin>>(InputStreamReader(activity.assets.open("skin/config.json")),
            GsonUtils.getListType(Skin::class.java)))
        runBlocking { skinBackgroundCoroutine() }
        // commitNow runs the transaction at once, so fragment.binding exists when a test starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun clickPhotoItem() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = fragment.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 2000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    @Test
    fun aRefusedPermissionLeavesTheBackground() {
        clickPhotoItem()
        // Without the permission, the click starts the utility library's UtilsTransActivity to ask
        // for it; that intent is replayed here to build the request screen.
        val ask = shadowOf(activity.application).nextStartedActivity
        val askActivity = Robolectric.buildActivity(UtilsTransActivity::class.java, ask).setup().get()
        askActivity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertTrue(askActivity.isFinishing)
        assertNull(shadowOf(activity.application).nextStartedActivity)
        assertEquals("", SPUtils.getInstance().getString("SkinModelbackground_change"))
        assertEquals(2, fragment.adapter.selectedPosition)
    }

    @Test
    fun aPickedPhotoBecomesTheBackground() {
        // With the permission granted beforehand, the click starts the gallery for a result
        // directly, with no request screen.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        clickPhotoItem()
        val gallery = shadowOf(activity).nextStartedActivityForResult
        val photo = Uri.parse("content://media/external/images/media/7")
        // receiveResult finds the pending request by its intent and delivers RESULT_OK with the
        // picked URI to the result handler.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(photo))
        idle()
        assertEquals(0, fragment.adapter.selectedPosition)
        val saved = GsonUtils.fromJson(SPUtils.getInstance().getString("SkinModelbackground_change"), Background::class.java)
        assertEquals(Background.BackgroundType.PHOTO, saved.type)
        assertEquals(saved, SkinProvider.currentSkin.background)
    }
}
