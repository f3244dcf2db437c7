/*
 * Drives SignatureActivity against the test API server. It waits for the server's list to fill the
 * adapter, clicks a row, edits through SignatureEditDialog and flips the random switch, checking
 * the SkinModelsignature preference and the hint text after each step. signatureInitCoroutine is
 * run directly twice to play a restart's fetch, once with random off and once with it on.
 */
package com.rq.clock.sign

import android.os.Looper
import app.model.Signature
import app.provider.signatureInitCoroutine
import clockapi.ClockApiServer
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.ui.activity.SignatureActivity
import com.rq.clock.ui.activity.SlowDownloadActivity
import com.rq.clock.ui.dialog.SignatureEditDialog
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

/** Pick a signature from the server's list, edit it, the random switch; the slow-download page from here. */
@RunWith(RobolectricTestRunner::class)
class SignatureTest {
    @get:Rule val screens = OpenScreens()

    private fun idleUntil(condition: () -> Boolean) {
        // Polls by wall time, not looper time: each pass runs the main looper's queued tasks and
        // sleeps 10 ms, for at most 15 seconds, and the last assert fails the test if the
        // condition never held.
        val end = System.nanoTime() + 15_000_000_000L
        while (!condition() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun edit(activity: SignatureActivity, text: String) {
        activity.binding.editText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // If the dialog is missing, this cast throws, so the test fails at the click that should
        // have shown it.
        val dialog = activity.supportFragmentManager.findFragmentByTag("SignatureEditDialog") as SignatureEditDialog
        dialog.binding.inputEdit.setText(text)
        dialog.binding.confirmText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("SignatureEditDialog"))
    }

    @Test
    fun pickEditAndRandomSignature() {
        Utils.init(RuntimeEnvironment.getApplication())
        ClockApiServer.forTests()
        val controller = screens.open(SignatureActivity::class.java).setup()
        val activity = controller.get()
        idleUntil { activity.adapter.itemCount > 0 }
        val list = activity.binding.signatureList
        // RecyclerView makes no view holders before measure and layout; laying it out in a 1000 by
        // 2000 box lets the lookup below find row 1.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val picked = (activity.adapter.getItem(1) as Signature).content
        assertEquals(picked, SPUtils.getInstance().getString("SkinModelsignature"))
        assertEquals(picked, activity.binding.hintText.text.toString())

        edit(activity, "hello")
        assertEquals("hello", SPUtils.getInstance().getString("SkinModelsignature"))
        assertEquals("hello", activity.binding.hintText.text.toString())
        // Confirming empty text still closes the dialog, as edit asserts, but the saved signature
        // stays hello.
        edit(activity, "")
        assertEquals("hello", SPUtils.getInstance().getString("SkinModelsignature"))
        // A restart's fetch keeps the user's signature while random is off, and picks one of the list when on.
        runBlocking { signatureInitCoroutine().join() }
        assertEquals("hello", SPUtils.getInstance().getString("SkinModelsignature"))

        activity.binding.randomCheck.performClick()
        assertTrue(SPUtils.getInstance().getBoolean("random_show_signature"))
        runBlocking { signatureInitCoroutine().join() }
        // Which item the fetch picks is not fixed, so the test only checks that the saved
        // signature is one of the adapter's items.
        assertTrue(activity.adapter.data.any { (it as Signature).content == SPUtils.getInstance().getString("SkinModelsignature") })
        activity.binding.slowImage.performClick()
        assertEquals(SlowDownloadActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.binding.backImage.performClick()
        assertTrue(activity.isFinishing)
        // BaseActivity's observers of the shared single events go with the screen.
    }
}
