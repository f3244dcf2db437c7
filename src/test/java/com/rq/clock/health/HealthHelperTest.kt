/*
 * Drives the health-helper screen through Robolectric and checks the reminders it saves and fires.
 * Each test builds HealthHelperActivity, types an interval into a field and clicks that field's
 * switch. The screen then clamps the value to 10..120 and saves it, with the switch state, through
 * SPUtils, where HealthWarnState reads them back. The reminder test posts HealthWarnState's warn
 * task on its handler itself and moves the main looper's clock forward, so the timer fires without
 * real waiting. setUp runs before each test because SPUtils storage and HealthWarnState fields
 * outlive a single test.
 */
package com.rq.clock.health

import android.content.Context
import android.os.Looper
import android.os.Vibrator
import android.widget.TextView
import app.provider.HealthWarnState
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.R
import com.rq.clock.ui.activity.HealthHelperActivity
import com.rq.clock.ui.dialog.HealthHelperWarnDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** More tools → health helper: the reminders as a user sets them, and the timer that fires them. */
@RunWith(RobolectricTestRunner::class)
class HealthHelperTest {
    /**
     * A getter, so each use takes the main looper's shadow as it is at that moment; idleFor on it
     * moves the paused clock forward and runs whatever falls due.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        // SPUtils needs Utils initialised with the application before its first getInstance call.
        Utils.init(RuntimeEnvironment.getApplication())
        // Clearing storage keeps intervals and switch states saved by an earlier test from turning
        // a reminder on here.
        SPUtils.getInstance().clear()
        // warnCount is an in-memory field, which clearing preferences does not touch, so it is
        // zeroed by hand.
        HealthWarnState.warnCount = 0
    }

    @Test
    fun drinkWaterEvery15MinutesShowsTheReminderUntilSwitchedOff() {
        val activity = Robolectric.buildActivity(HealthHelperActivity::class.java).setup().get()
        // The interval is typed before the switch is clicked, so the switch sees 15 when it checks
        // and saves the value.
        activity.binding.etDrinkWaterTime.setText("15")
        activity.binding.switchDrinkWater.performClick()
        assertTrue(activity.binding.switchDrinkWater.isChecked)

        // The reminder dialog, as BaseActivity's observer 4 opens it on whichever screen is open.
        var shown = 0
        // shown counts each drink-water event, and the dialog opened here lets the test inspect
        // the reminder's views afterwards.
        HealthWarnState.drinkWaterWarnEvent.observe(activity) {
            shown++
            HealthHelperWarnDialog.newInstance(R.drawable.remind_drinking, "喝水时间到了")
                .show(activity.supportFragmentManager, "HealthHelperWarnDialog")
        }
        // AppBootstrap starts the timer this way at start-up.
        HealthWarnState.handler.postDelayed(HealthWarnState.warnTaskHolder.value, HealthWarnState.warnIntervalMs)
        // The timer is posted at minute 0, so nothing is due by minute 14 and the first
        // drink-water event arrives by minute 15; the two checks bracket the 15-minute interval.
        looper.idleFor(Duration.ofMinutes(14))
        assertEquals(0, shown)
        looper.idleFor(Duration.ofMinutes(1))
        assertEquals(1, shown)
        // The dialog is found by the tag it was shown with; requireView works because idling the
        // looper let the show transaction complete.
        val dialog = activity.supportFragmentManager.findFragmentByTag("HealthHelperWarnDialog") as HealthHelperWarnDialog
        val root = dialog.requireView()
        assertEquals("喝水时间到了", root.findViewById<TextView>(R.id.tv_remind_content)!!.text.toString())
        // createdFromResId reports which drawable resource the ImageView was given.
        assertEquals(R.drawable.remind_drinking,
            shadowOf(root.findViewById<android.widget.ImageView>(R.id.iv_remind)!!.drawable).createdFromResId)
        // The reminder also vibrates, and the shadow vibrator records a duration of 1000 ms.
        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        assertEquals(1000L, shadowOf(vibrator).milliseconds)
        // Tapping the complete button dismisses the dialog; the looper is idled so the removal is
        // carried out before isAdded is read.
        root.findViewById<TextView>(R.id.tv_complete)!!.performClick()
        looper.idle()
        assertFalse(dialog.isAdded)

        // A second click turns the reminder off, so another 60 minutes of timer time adds no event
        // and shown stays 1.
        activity.binding.switchDrinkWater.performClick()
        looper.idleFor(Duration.ofMinutes(60))
        assertEquals(1, shown)
        // The warn task is taken off the shared handler so it cannot fire during later tests.
        HealthWarnState.handler.removeCallbacks(HealthWarnState.warnTaskHolder.value)
    }

    // ToastUtils shows its text in a view of its own.
    private fun textOf(view: android.view.View): String? = when (view) {
        is TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textOf(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun anIntervalUnder10IsRaisedTo10AndTheSwitchStaysOff() {
        val activity = Robolectric.buildActivity(HealthHelperActivity::class.java).setup().get()
        activity.binding.etStandTime.setText("7")
        activity.binding.switchStand.performClick()
        // Idling lets the toast be posted. 7 is below the minimum, so the click shows the
        // minimum-time toast, writes 10 back into the field and into stand_time, and leaves both
        // the switch and is_stand off.
        looper.idle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_health_helper_warn_time_min),
            textOf(ShadowToast.getLatestToast().view!!))
        assertEquals("10", activity.binding.etStandTime.text.toString())
        assertFalse(activity.binding.switchStand.isChecked)
        assertEquals(10, SPUtils.getInstance().getInt("stand_time"))
        assertFalse(SPUtils.getInstance().getBoolean("is_stand"))
        // An empty field is raised to 10 the same way, without the toast.
        activity.binding.etOverLookingTime.setText("")
        activity.binding.switchOverLooking.performClick()
        assertEquals("10", activity.binding.etOverLookingTime.text.toString())
        assertFalse(activity.binding.switchOverLooking.isChecked)
    }

    @Test
    fun settingsSurviveARestartAndLongIntervalsAreCappedAt120() {
        // Destroying the first activity and building a second one shows that the settings come
        // from storage and not from the activity instance.
        val first = Robolectric.buildActivity(HealthHelperActivity::class.java).setup()
        first.get().binding.etLevatorAnusTime.setText("45")
        first.get().binding.switchLevatorAnus.performClick()
        // 500 becomes 120 as soon as the text changes, before any switch click; the drink-water
        // switch is never turned on, so it is still off after the restart.
        first.get().binding.etDrinkWaterTime.setText("500")
        assertEquals("120", first.get().binding.etDrinkWaterTime.text.toString())
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(HealthHelperActivity::class.java).setup().get()
        assertEquals("45", again.binding.etLevatorAnusTime.text.toString())
        assertTrue(again.binding.switchLevatorAnus.isChecked)
        assertFalse(again.binding.switchDrinkWater.isChecked)
        // HealthWarnState reads back the same saved values that the screen wrote.
        assertEquals(45, HealthWarnState.getLevatorAnusTime())
        assertTrue(HealthWarnState.isLevatorAnus())
    }

    @Test
    fun anIntervalTooLongForANumberIsCappedAt120() {
        val activity = Robolectric.buildActivity(HealthHelperActivity::class.java).setup().get()
        // 99999999999 is larger than Int's maximum of 2147483647, yet the field still shows 120;
        // the switch then turns on because 120 is in range, and 120 is saved.
        activity.binding.etStandTime.setText("99999999999")
        assertEquals("120", activity.binding.etStandTime.text.toString())
        activity.binding.switchStand.performClick()
        assertTrue(activity.binding.switchStand.isChecked)
        assertEquals(120, SPUtils.getInstance().getInt("stand_time"))
    }
}
