/*
 * Logs in on a reset account, fills the skin list only if it is empty, and opens ClockActivity;
 * then, for each of two icons, clicks the first corner icon, clicks that icon in the
 * MoreToolDialog it shows, and checks the class of the activity that click started.
 */
package com.rq.clock.sign

import android.os.Looper
import app.provider.SkinProvider
import app.provider.skinLoadCoroutine
import com.rq.clock.OpenScreens
import com.rq.clock.account.AccountTestSupport
import com.rq.clock.ui.activity.ClockActivity
import com.rq.clock.ui.activity.CountdownDayActivity
import com.rq.clock.ui.activity.SlowDownloadActivity
import com.rq.clock.ui.dialog.MoreToolDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The clock's corner 0, logged in: more tools opens countdown days (5) and the slow-download page (7). */
@RunWith(RobolectricTestRunner::class)
class MoreToolsTest {
    @get:Rule val screens = OpenScreens()

    @Test
    fun cornerOpensMoreToolsAndItsScreens() {
        AccountTestSupport.freshStart()
        AccountTestSupport.loginAs("Ann")
        // the start-up preload's skin list (AppBootstrap.initSdks → skinInitCoroutine)
        if (SkinProvider.skins.isEmpty()) runBlocking { skinLoadCoroutine() }
        val clock = screens.open(ClockActivity::class.java).setup().get()
        // Drops the starts made during setup, so each nextStartedActivity read in tool returns the
        // one its own icon click caused.
        shadowOf(clock).clearNextStartedActivities()
        fun tool(icon: (MoreToolDialog) -> android.view.View): String {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            clock.binding.ivCornerFirst.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            icon(clock.supportFragmentManager.findFragmentByTag("MoreToolDialog") as MoreToolDialog).performClick()
            // nextStartedActivity removes the start it returns; when nothing was started it gives
            // null, and the test fails here on .component.
            return shadowOf(clock).nextStartedActivity.component!!.className
        }
        assertEquals(CountdownDayActivity::class.java.name, tool { it.binding.ivCountdownDay })
        assertEquals(SlowDownloadActivity::class.java.name, tool { it.binding.ivSlow })
    }
}
