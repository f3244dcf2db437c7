/*
 * Checks that the countdown's finish dialog cannot be closed with Back and closes only through its
 * done view. A bare FragmentActivity hosts it. After each action the main looper is idled so the
 * pending fragment transaction runs before isAdded is read.
 */
package com.rq.clock.countdown

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.rq.clock.R
import com.rq.clock.ui.dialog.CountdownFinishDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dialog CountdownObserver(0) shows when the last segment ends: only its button closes it. */
@RunWith(RobolectricTestRunner::class)
class CountdownFinishDialogTest {
    @Test
    fun onlyTheDoneButtonClosesTheFinishDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the dialog is shown, so the dialog's views inflate with the
        // app's style attributes.
        activity.setTheme(R.style.AppTheme)
        val dialog = CountdownFinishDialog()
        dialog.show(activity.supportFragmentManager, "CountdownFinishDialog")
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is not cancelable, which is why the Back press below leaves it added.
        assertFalse(shadowOf(dialog.requireDialog()).isCancelable)
        dialog.requireDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)
        dialog.requireView().findViewById<TextView>(R.id.tv_complete)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
