package com.rq.clock.days

import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import app.lifecycle.LiveDataObserver
import app.model.CountdownDay
import com.rq.clock.R
import com.rq.clock.ui.dialog.CountdownDayHintDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** BaseActivity's observer 8: a countdown day that is due pops the hint naming it; OK closes it. */
@RunWith(RobolectricTestRunner::class)
class CountdownDayHintTest {
    @Test
    fun dueDayShowsItsNameHighlightedAndOkCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        LiveDataObserver(activity, 8).onChanged(CountdownDay(1, "Exam", 0, 0, false, true, false))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("CountdownDayHintDialog") as CountdownDayHintDialog
        val text = dialog.binding.messageText.text as Spanned
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals("Exam", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
        dialog.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
