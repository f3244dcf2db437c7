/*
 * Checks the desktop-widget screen against the skin list parsed from the bundled skin/config.json,
 * then places a ClockWidget through Robolectric's AppWidgetManager shadow and reads the clock view
 * it renders. The parsed skins are copied into SkinProvider's shared list, which the screen lists
 * as one preview per entry.
 */
package com.rq.clock.floatclock

import android.appwidget.AppWidgetManager
import android.widget.TextClock
import app.provider.SkinProvider
import app.skin.Skin
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.R
import com.rq.clock.ui.activity.DesktopWidgetActivity
import com.rq.clock.ui.widget.ClockWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.InputStreamReader

/** More tools → desktop widget: the skin previews; a placed widget gets the clock from ClockWidget. */
@RunWith(RobolectricTestRunner::class)
class DesktopWidgetTest {
    @Test
    fun screenListsPreviewsAndPlacedWidgetShowsTheClock() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        // The clock skins as the start-up preload leaves them.
        val skins = GsonUtils.fromJson<List<Skin>>(InputStreamReader(app.assets.open("skin/config.json")),
            GsonUtils.getListType(Skin::class.java))
        // The list is cleared first so that skins left by another test do not change the count.
        SkinProvider.skins.clear()
        SkinProvider.skins.addAll(skins)
        val activity = Robolectric.buildActivity(DesktopWidgetActivity::class.java).setup().get()
        val list = activity.binding.rcvDesktop
        // A RecyclerView creates no children until it is measured and laid out. The fixed
        // 1080×1920 frame gives it room for its first row.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(skins.size, list.adapter!!.itemCount)
        assertNotNull(list.getChildAt(0).findViewById(R.id.riv_preview))
        activity.binding.btnClose.performClick()
        assertTrue(activity.isFinishing)

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The view for this id is the one the provider produced from the given layout.
        val id = widgets.createWidget(ClockWidget::class.java, R.layout.clock_widget_min)
        val clock = widgets.getViewFor(id).findViewById<TextClock>(R.id.tc_widget_time)
        // The placed clock is expected to use a 24-hour hours-and-minutes format.
        assertEquals("HH:mm", clock!!.format24Hour.toString())
    }
}
