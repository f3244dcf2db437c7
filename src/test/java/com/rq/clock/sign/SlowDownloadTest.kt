package com.rq.clock.sign

import com.blankj.utilcode.util.Utils
import com.rq.clock.ui.activity.SlowDownloadActivity
import org.junit.Assert.assertTrue
import com.rq.clock.OpenScreens
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The slow-download page shows its picture and its top icon closes it. */
@RunWith(RobolectricTestRunner::class)
class SlowDownloadTest {
    @get:Rule val screens = OpenScreens()

    @Test
    fun topIconClosesThePage() {
        Utils.init(RuntimeEnvironment.getApplication())
        val controller = screens.open(SlowDownloadActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(activity.binding.ivCon.drawable != null)
        activity.binding.ivTop.performClick()
        assertTrue(activity.isFinishing)
        // BaseActivity's observers of the shared single events go with the screen.
    }
}
