/*
 * Runs media selection end to end on the clock screen: the dialog is opened from the fifth corner,
 * a white-noise track and a scene video are applied, the clock is restarted, and then both are
 * reset. Media files are written straight to the paths the providers expect and registered with
 * ShadowMediaPlayer, so the dialog treats them as downloaded and nothing is fetched. playing reads
 * MediaPlayerUtil's player through its shadow, and waitFor polls the main looper while list loads
 * finish on other threads. cleanUp removes stored settings and every file the test created.
 */
package com.rq.clock.media

import android.os.Looper
import android.view.View
import app.model.SceneVideo
import app.model.WhiteNoise
import app.provider.SceneVideoProvider
import app.provider.SkinProvider
import app.provider.WhiteNoiseProvider
import app.provider.WhiteNoiseProvider.getLocalPath
import app.provider.skinLoadCoroutine
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.OpenScreens
import com.rq.clock.account.AccountTestSupport
import com.rq.clock.ui.activity.ClockActivity
import com.rq.clock.ui.dialog.MediaSelectDialog
import com.rq.clock.ui.fragment.media.SceneVideoChildFragment
import com.rq.clock.ui.fragment.media.SceneVideoFragment
import com.rq.clock.ui.fragment.media.WhiteNoiseFragment
import com.rq.clock.util.MediaPlayerUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** What the media dialog applies plays on the clock (corner 5), after a restart too; reset stops it. */
@RunWith(RobolectricTestRunner::class)
class ClockMediaTest {
    @get:Rule val screens = OpenScreens()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        // It makes at most 200 rounds of idling and 50 ms sleeps, about 10 s, before the test
        // fails.
        repeat(200) { idle(); if (done()) return; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    /**
     * The dialog is looked up by the tag WhiteNoiseDialog, which is the tag it is shown with, even
     * though its type is MediaSelectDialog.
     */
    private fun openMedia(clock: ClockActivity): MediaSelectDialog {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the corner's 1 s debounce
        clock.binding.ivCornerFifth.performClick()
        idle()
        return clock.supportFragmentManager.findFragmentByTag("WhiteNoiseDialog") as MediaSelectDialog
    }

    /**
     * A RecyclerView creates no item views until it has a size, so it is measured at exactly
     * 800×2000 and laid out; without that, findViewHolderForAdapterPosition returns null and the
     * !! fails.
     */
    private fun clickRow(rv: androidx.recyclerview.widget.RecyclerView, position: Int) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 800, 2000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** A downloaded file (the download itself is MediaSelectDialogTest's), known to the shadow player. */
    private val files = mutableListOf<File>()
    /**
     * Each file holds 64 zero bytes; MediaInfo(1000, 0) gives the shadow player a 1000 ms track
     * for that path with no preparation delay.
     */
    private fun downloaded(path: String) = File(path).apply {
        files.add(this)
        parentFile!!.mkdirs()
        writeBytes(ByteArray(64))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1000, 0))
    }

    /** The track MediaPlayerUtil plays, looping; a player still prepared gets the prepared event a device sends. */
    private fun playing(): String? {
        val player = shadowOf(MediaPlayerUtil.player)
        if (player.state == ShadowMediaPlayer.State.PREPARED) player.invokePreparedListener()
        if (player.state != ShadowMediaPlayer.State.STARTED) return null
        // A track counts as playing only when the player is started, playing and looping at once.
        assertTrue(MediaPlayerUtil.player.isPlaying && MediaPlayerUtil.player.isLooping)
        return MediaPlayerUtil.currentAudioName
    }

    @After
    fun cleanUp() {
        // Storage and files are cleared after the test so a later test does not start with a saved
        // selection or an already downloaded track.
        SPUtils.getInstance().clear()
        files.forEach { it.delete() }
    }

    @Test
    fun appliedTrackAndVideoPlayOnTheClockAfterARestartTooAndResetStopsThem() {
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear()
        // Skins are loaded only when the list is still empty, so a list already filled by another
        // test in this process is kept.
        if (SkinProvider.skins.isEmpty()) runBlocking { skinLoadCoroutine() }
        AccountTestSupport.loginAs("clock-media-user")
        val first = screens.open(ClockActivity::class.java).setup()
        var dialog = openMedia(first.get())
        val noise = dialog.childFragmentManager.fragments.filterIsInstance<WhiteNoiseFragment>().single()
        waitFor { noise.adapter.data.isNotEmpty() }
        // The first free track is picked so that no VIP hint gets in the way of applying it, and
        // its file is written first so its row counts as downloaded.
        val track = noise.adapter.data.map { it as WhiteNoise }.first { !it.isVip }
        downloaded(track.getLocalPath())
        clickRow(noise.binding.rv, noise.adapter.data.indexOf(track))
        // With the file present, ivDownloadDelete applies the selected track and closes the
        // dialog.
        noise.binding.ivDownloadDelete.performClick()
        idle()
        assertFalse(dialog.isAdded)
        assertEquals(track.noiseName, playing())

        // The first clock is destroyed and a second one opened; the applied track comes back from
        // what was saved and plays again.
        first.pause().stop().destroy()
        val clock = screens.open(ClockActivity::class.java).setup().get()
        assertEquals(track, WhiteNoiseProvider.currentWhiteNoise)
        assertEquals(track.noiseName, playing())

        dialog = openMedia(clock)
        dialog.binding.sceneVideoTab.performClick()
        idle()
        val scene = dialog.childFragmentManager.fragments.filterIsInstance<SceneVideoFragment>().single()
        // Each category page of the scene tab loads by itself, so the test uses the first child
        // page that has videos.
        waitFor { scene.childFragmentManager.fragments.filterIsInstance<SceneVideoChildFragment>().any { it.adapter.data.isNotEmpty() } }
        val child = scene.childFragmentManager.fragments.filterIsInstance<SceneVideoChildFragment>().first { it.adapter.data.isNotEmpty() }
        val video = child.adapter.data.map { it as SceneVideo }.first { !it.isVip }
        val videoFile = downloaded(SceneVideoProvider.getVideoPath(video))
        clickRow(child.binding.recyclerView, child.adapter.data.indexOf(video))
        // tip applies the chosen video, which the clock then plays in its videoView from the
        // written file's path.
        scene.binding.tip.performClick()
        idle()
        assertEquals(View.VISIBLE, clock.binding.videoView.visibility)
        assertEquals(videoFile.path, shadowOf(clock.binding.videoView).videoPath)

        dialog = openMedia(clock)
        // Tapping flDone on the white-noise page and applyBtn on the scene page resets both
        // choices; afterwards playing finds no started track and the clock hides its video view.
        dialog.childFragmentManager.fragments.filterIsInstance<WhiteNoiseFragment>().single().binding.flDone.performClick()
        dialog.binding.sceneVideoTab.performClick()
        idle()
        dialog.childFragmentManager.fragments.filterIsInstance<SceneVideoFragment>().single().binding.applyBtn.performClick()
        idle()
        assertEquals(null, playing())
        assertEquals(View.INVISIBLE, clock.binding.videoView.visibility)
    }
}
