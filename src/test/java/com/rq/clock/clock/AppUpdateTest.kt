/*
 * Checks the update path, in which a config whose version code is raised to 45 is passed to
 * appConfigUpdateCoroutine twice. The first call downloads the APK and shows nothing. The second
 * call finds the file and shows AppUpdateHintDialog. Its confirm button starts an install intent
 * for that file through the utilcode file provider.
 */
package com.rq.clock.clock

import android.content.Intent
import android.os.Looper
import app.network.ApiClient
import app.provider.appConfigUpdateCoroutine
import clockapi.ClockApiServer
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.ui.dialog.AppUpdateHintDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.rq.clock.OpenScreens
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A config with a newer version code downloads its APK; at the next start the hint offers it and installs that file. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    @get:Rule val screens = OpenScreens()

    @Test
    fun newerVersionIsDownloadedThenOfferedAndInstalled() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        SPUtils.getInstance().clear()
        // Set up before the first ApiClient request below.
        ClockApiServer.forTests()
        // Only the version fields of the served config are changed, so every other field stays as
        // the server sent it.
        val newer = runBlocking { ApiClient.clockApi.getAppConfig("clock") }.copy(latestVersionCode = 45, latestVersionName = "4.5")
        val screen = screens.open(PopupHost::class.java).setup()
        val host = screen.get()
        val looper = shadowOf(Looper.getMainLooper())

        runBlocking { appConfigUpdateCoroutine(newer) } // downloads
        looper.idle()
        // After the first call the APK is only downloaded, so no hint is shown yet.
        assertNull(host.supportFragmentManager.findFragmentByTag("AppUpdateHintDialog"))
        runBlocking { appConfigUpdateCoroutine(newer) } // the next start finds it downloaded
        looper.idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("AppUpdateHintDialog") as AppUpdateHintDialog
        assertEquals("Version 4.5", dialog.binding.versionText.text.toString())

        dialog.binding.confirmButton.performClick()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.rq.clock.utilcode.fileprovider", install.data!!.authority)
        // The file name joins the package name with the new version code 45, under an apk folder.
        assertTrue(install.data!!.path!!.endsWith("/apk/com.example.clock_45.apk"))
    }
}
