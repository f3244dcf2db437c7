/*
 * Exercises MediaSelectDialog, and the countdown screen's white-noise dialog, against the test API
 * server as a logged-in user. logIn starts the server, empties the provider caches so every list
 * loads from it, signs in, stores the token and then builds a bare AppCompatActivity; open shows
 * the dialog on that activity. Item clicks need the RecyclerView measured and laid out first, and
 * waitFor polls the main looper while loads and downloads finish on other threads. Applied choices
 * are read back through the activity-scoped MediaViewModel, and downloaded files are deleted at
 * the end of each test.
 */
package com.rq.clock.media

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.model.LoginRequest
import app.model.SceneVideo
import app.model.WhiteNoise
import app.network.ApiClient
import app.provider.SceneVideoProvider
import app.provider.WhiteNoiseProvider
import app.session.UserSession
import clockapi.ClockApiServer
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.OpenScreens
import com.rq.clock.R
import com.rq.clock.account.AccountTestSupport.toast
import org.robolectric.RuntimeEnvironment
import com.rq.clock.ui.activity.CountdownSettingActivity
import com.rq.clock.ui.dialog.MediaSelectDialog
import com.rq.clock.ui.dialog.OpenPermissionHintDialog
import com.rq.clock.ui.dialog.OpenVipHintDialog
import com.rq.clock.ui.fragment.media.SceneVideoChildFragment
import com.rq.clock.ui.fragment.media.SceneVideoFragment
import com.rq.clock.ui.dialog.WhiteNoiseDialog
import com.rq.clock.ui.fragment.media.WhiteNoiseFragment
import com.rq.clock.viewmodel.MediaViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The media-select dialog as a logged-in, non-VIP user meets it, with the server stand-in running. */
@RunWith(RobolectricTestRunner::class)
class MediaSelectDialogTest {
    @get:Rule val screens = OpenScreens()

    /**
     * Both are set for each test: activity in logIn, and dialog on every call to open.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var dialog: MediaSelectDialog

    @Before
    fun logIn() {
        Utils.init(RuntimeEnvironment.getApplication())
        // The server is started before any request, so the login below and the dialog's loads have
        // something to reach.
        ClockApiServer.forTests()
        // Emptying the caches makes the lists come from the server and not from what an earlier
        // test loaded.
        WhiteNoiseProvider.whiteNoises = mutableListOf()
        SceneVideoProvider.videoCategories.clear()
        runBlocking {
            // The token is stored under user_token, and the fetched user info becomes the session
            // user; the tests expect this user to have no VIP.
            val token = ApiClient.userApi.login(LoginRequest("QQ", "media-test-user", "qq-token"))
            SPUtils.getInstance().put("user_token", token)
            UserSession.setUserInfo(ApiClient.userApi.getUserInfo("Robolectric"))
        }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The dialog inflates under this activity's theme, so Theme_AppCompat is set before open
        // is called.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
    }

    private fun open() {
        // The dialog starts from the providers' current track and video; the tag is the same one
        // ClockMediaTest looks up.
        dialog = MediaSelectDialog.newInstance(WhiteNoiseProvider.currentWhiteNoise, SceneVideoProvider.currentSceneVideo)
        dialog.show(activity.supportFragmentManager, "WhiteNoiseDialog")
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run until [done] holds (the app's loads run on IO threads), at most 10 s. */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            // A real sleep, unlike idling, gives the IO threads time to finish their work.
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * Scoped to the activity; the assertions expect the dialog to write the applied choice into
     * this model.
     */
    private val mediaViewModel get() = ViewModelProvider(activity)[MediaViewModel::class.java]
    /**
     * single fails the test unless exactly one fragment of that type is attached.
     */
    private val whiteNoise get() = dialog.childFragmentManager.fragments.filterIsInstance<WhiteNoiseFragment>().single()
    private val scene get() = dialog.childFragmentManager.fragments.filterIsInstance<SceneVideoFragment>().single()

    private fun clickTrack(f: WhiteNoiseFragment, track: WhiteNoise) {
        // The row is found by the track's index in the adapter's data; measuring and laying out at
        // 800×2000 first creates the view holder the click needs.
        val position = f.adapter.data.indexOf(track)
        f.binding.rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        f.binding.rv.layout(0, 0, 800, 2000)
        f.binding.rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** The VIP hint's "Get VIP for free" opens the offer; its video finds no ad (stand-in): a toast and no VIP. */
    private fun freeVipFindsNoReward(f: Fragment) {
        (f.childFragmentManager.findFragmentByTag("OpenVipHintDialog") as OpenVipHintDialog).binding.titleText.performClick()
        // Idling lets the free-VIP dialog be added before it is looked up by tag.
        idle()
        f.childFragmentManager.findFragmentByTag("FreeVipHintDialog")!!.requireView().requireViewById<View>(R.id.tv_video).performClick()
        assertEquals(activity.getString(R.string.current_no_reward), toast())
        assertFalse(UserSession.isVip())
    }

    @Test
    fun whiteNoiseTrackIsDownloadedThenAppliedAndVipTracksStayLocked() {
        open()
        val f = whiteNoise
        waitFor { f.adapter.data.isNotEmpty() }
        val tracks = f.adapter.data.map { it as WhiteNoise }
        val free = tracks.first { !it.isVip }
        clickTrack(f, free)
        // The free track is not downloaded yet, so selecting it shows the download button.
        assertEquals(View.VISIBLE, f.binding.ivDownload.visibility)

        // The download fetches the file from the server; the wait ends once the file exists and
        // the delete button is visible.
        f.binding.ivDownload.performClick()
        val file = File(with(WhiteNoiseProvider) { free.getLocalPath() })
        waitFor { file.exists() && f.binding.ivDownloadDelete.visibility == View.VISIBLE }
        // After the download, the progress text ends in a percent sign.
        assertTrue(f.binding.tvProgress.text.endsWith("%"))
        assertTrue(file.length() > 0)

        val vip = tracks.first { it.isVip }
        // Selecting a VIP track and pressing apply opens the VIP hint instead of applying; because
        // the free offer finds no reward, the view model keeps the default track.
        clickTrack(f, vip)
        f.binding.ivDownloadDelete.performClick()
        idle()
        freeVipFindsNoReward(f)
        assertEquals(WhiteNoiseProvider.getDefaultWhiteNoise(), mediaViewModel.currentMedia.value)

        // The free track, now downloaded, is applied by the same button, and the dialog closes.
        clickTrack(f, free)
        f.binding.ivDownloadDelete.performClick()
        idle()
        assertEquals(free, mediaViewModel.currentMedia.value)
        assertFalse(dialog.isAdded)
        // The file is deleted so later tests find the track not yet downloaded.
        FileUtils.delete(file)
    }

    @Test
    fun sceneVideoIsListedDownloadedAppliedAndReset() {
        open()
        dialog.binding.sceneVideoTab.performClick()
        idle()
        val f = scene
        // Three pages are expected in the scene view pager once the categories load.
        waitFor { f.binding.viewPager.adapter?.count == 3 }
        val child = f.childFragmentManager.fragments.filterIsInstance<SceneVideoChildFragment>().first()
        waitFor { child.adapter.data.isNotEmpty() }
        val videos = child.adapter.data.map { it as SceneVideo }
        child.binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        child.binding.recyclerView.layout(0, 0, 800, 2000)
        fun click(v: SceneVideo) {
            child.binding.recyclerView.findViewHolderForAdapterPosition(videos.indexOf(v))!!.itemView.performClick()
            idle()
        }
        val vip = videos.first { it.isVip }
        // For a VIP video, replay shows the preview, tip then appears, and tapping tip opens the
        // VIP hint instead of applying the video.
        click(vip)
        f.binding.replayBtn.performClick()
        waitFor { f.binding.tip.visibility == View.VISIBLE }
        f.binding.tip.performClick()
        idle()
        freeVipFindsNoReward(f)
        val video = videos.first { !it.isVip }
        // A free video becomes selectedScene and shows the playback group.
        click(video)
        assertEquals(video, f.selectedScene)
        assertTrue(f.binding.videoPlayGroup.visibility == View.VISIBLE)

        // Replay downloads the video; the wait ends once the file exists and videoView is shown.
        f.binding.replayBtn.performClick()
        val file = File(SceneVideoProvider.getVideoPath(video))
        waitFor { file.exists() && f.binding.videoView.visibility == View.VISIBLE }

        // tip now applies the free video to selectedMedia and closes the dialog.
        f.binding.tip.performClick()
        idle()
        assertEquals(video, mediaViewModel.selectedMedia.value)
        assertFalse(dialog.isAdded)

        // Reopening the dialog and pressing applyBtn on the scene tab puts the default scene video
        // back.
        open()
        dialog.binding.sceneVideoTab.performClick()
        scene.binding.applyBtn.performClick()
        idle()
        assertEquals(SceneVideoProvider.defaultSceneVideo, mediaViewModel.selectedMedia.value)
        // Both video paths are deleted so later tests fetch them again.
        FileUtils.delete(file)
        FileUtils.delete(SceneVideoProvider.getVideoPath(vip))
    }

    @Test
    fun countdownWhiteNoiseDownloadWithoutStorageShowsThePermissionHintWhoseButtonsWork() {
        val app = RuntimeEnvironment.getApplication()
        // An activity that answers ACTION_APPLICATION_DETAILS_SETTINGS with a package data URI is
        // registered, so the permission hint's confirm button has a settings screen to start.
        val details = ComponentName("com.android.settings", "AppDetails")
        shadowOf(app.packageManager).addActivityIfNotPresent(details)
        shadowOf(app.packageManager).addIntentFilterForActivity(details, IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })
        val setting = screens.open(CountdownSettingActivity::class.java).setup().get()
        // The countdown screen's noise row opens its own WhiteNoiseDialog, and its first track is
        // chosen once the list has loaded.
        setting.binding.noiseText.performClick()
        idle()
        val noises = setting.supportFragmentManager.findFragmentByTag("SelectWhiteNoiseDialog") as WhiteNoiseDialog
        waitFor { noises.adapter.data.isNotEmpty() }
        // measure(0, 0) passes unspecified specs; the layout call then gives the list bounds of
        // 800×2000.
        noises.binding.recyclerView.measure(0, 0)
        noises.binding.recyclerView.layout(0, 0, 800, 2000)
        noises.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Each call taps confirm again and returns the permission hint that the dialog shows at
        // that moment.
        fun hint(): OpenPermissionHintDialog {
            noises.binding.confirmText.performClick()
            idle()
            return noises.childFragmentManager.findFragmentByTag("OpenPermissionHintDialog") as OpenPermissionHintDialog
        }
        val first = hint()
        assertEquals(app.getString(R.string.dialog_open_permission_hint_tv_title),
            first.requireView().requireViewById<TextView>(R.id.tv_title).text.toString())
        // Cancel only dismisses the hint.
        first.requireView().requireViewById<View>(R.id.tv_cancel).performClick()
        idle()
        assertFalse(first.isAdded)
        val second = hint()
        // Confirm starts the app-details settings screen and also dismisses the hint.
        second.requireView().requireViewById<View>(R.id.tv_confirm).performClick()
        idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertFalse(second.isAdded)
    }

    @Test
    fun withTheServerDownTheListsStayEmptyAndNothingCrashes() {
        // forTests returns the running server, and its port is kept so the finally block can bring
        // it back on the same address.
        val server = ClockApiServer.forTests()
        val port = java.net.URI(server.baseUrl()).port
        server.stop()
        try {
            open()
            dialog.binding.sceneVideoTab.performClick()
            // Twenty rounds of idling and 50 ms sleeps, about 1 s, let the failed requests return,
            // and one more second of looper time runs any delayed callbacks.
            repeat(20) { idle(); Thread.sleep(50) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Neither list gets data: the white-noise list stays empty with its loading row shown,
            // the scene progress stays visible, and the dialog is still open.
            assertTrue(whiteNoise.adapter.data.isEmpty())
            assertEquals(View.VISIBLE, whiteNoise.binding.llDownloading.visibility)
            assertEquals(View.VISIBLE, scene.binding.sceneVideoProgress.visibility)
            assertTrue(dialog.isAdded)
        } finally {
            server.restart(port) // back on the same address for the tests that follow
        }
    }
}
