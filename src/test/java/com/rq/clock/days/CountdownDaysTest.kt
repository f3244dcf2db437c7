/*
 * Exercises the countdown-day screens against an in-memory Room store, swapped into AppDataBase's
 * static instance through reflection so that the screens and the test read the same rows. Work the
 * screens do off the main thread is awaited by polling with waitUntil, which runs the main looper
 * between checks. Toasts are read by walking Robolectric's latest toast view for its first text.
 * Dates are picked through the editor's wheel dialog, and list rows are read only once the
 * recycler has laid them out. The tests cover the year's progress header, the VIP limit on a
 * second day, adding, editing and deleting, persistence across a restart, date checks and the
 * daily hint.
 */
package com.rq.clock.days

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.Room
import app.model.CountdownDay
import app.provider.initCountdownHint
import com.aigestudio.wheelpicker.WheelPicker
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.R
import com.rq.clock.repo.dao.AppDataBase
import com.rq.clock.ui.activity.CountdownDayActivity
import com.rq.clock.ui.activity.CountdownDayEditActivity
import com.rq.clock.ui.dialog.CountdownDayDeleteDialog
import com.rq.clock.ui.dialog.CountdownDayHintDialog
import com.rq.clock.ui.dialog.CountdownDayTimeDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import com.rq.clock.OpenScreens
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** More tools → countdown days: the list and the year's progress, the editor, the day-of hint. */
@RunWith(RobolectricTestRunner::class)
class CountdownDaysTest {
    /**
     * One day in milliseconds, used to offset dates from now.
     */
    private val day = 86_400_000L
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val screens = OpenScreens()
    private lateinit var db: AppDataBase

    @Before
    fun setUp() {
        Utils.init(app)
        SPUtils.getInstance().clear()
        // The app's store, kept in memory: AppDataBase.getInstance() hands out this one.
        db = Room.inMemoryDatabaseBuilder(app, AppDataBase::class.java).allowMainThreadQueries().build()
        // A null receiver is used because the field is static.
        instance.set(null, db)
    }

    @After
    fun tearDown() {
        // Closes the test database, then whatever the field holds now, which differs when a test
        // cleared the field and the app opened its file database. Resetting the field keeps the
        // next test from being handed a closed instance.
        db.close()
        (instance.get(null) as AppDataBase?)?.close()
        instance.set(null, null)
    }

    private val instance = AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }

    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        screens.open(type, intent).setup().get()

    /**
     * Reads every stored day straight from the DAO, bypassing the screens.
     */
    private fun stored() = db.clockDao().all

    /** Lets the main looper run until [done] holds; the jobs run on Dispatchers.IO. */
    private fun waitUntil(done: () -> Boolean) {
        // The deadline is five seconds of wall-clock time, because the IO jobs run on real
        // threads. Between checks the thread sleeps 10 ms, and the assertion fails the test once
        // the deadline has passed.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /**
     * The result is null when no toast was shown or its view holds no TextView.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { textIn(it) }
    /**
     * Searches depth-first in child order and returns the first TextView's text found.
     */
    private fun textIn(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    /** Taps the date row, turns the three wheels to [millis]'s date and confirms. */
    private fun pickDate(editor: CountdownDayEditActivity, millis: Long) {
        editor.binding.dateText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = editor.supportFragmentManager.findFragmentByTag("CountdownDayTimeDialog") as CountdownDayTimeDialog
        // Calendar months start at 0, so the month wheel is turned to MONTH + 1.
        val cal = Calendar.getInstance().apply { timeInMillis = millis }
        fun turn(picker: WheelPicker, value: Int) {
            val position = picker.data.indexOf(value)
            picker.setSelectedItemPosition(position)
            // The dialog's selection handler is called with the same value and position that a
            // user's scroll would report.
            dialog.onItemSelected(picker, value, position)
        }
        turn(dialog.binding.yearPicker, cal[Calendar.YEAR])
        turn(dialog.binding.monthPicker, cal[Calendar.MONTH] + 1)
        turn(dialog.binding.dayPicker, cal[Calendar.DAY_OF_MONTH])
        dialog.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen [click] starts from [from], past any the app started before (an ad's, on coming to the front). */
    private fun startedBy(from: Activity, click: () -> Unit): Intent? {
        // Drains every start already recorded, so the value returned is the one caused by click,
        // or null if click started nothing.
        while (shadowOf(from).nextStartedActivity != null) continue
        click()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(from).nextStartedActivity
    }

    private fun row(list: CountdownDayActivity, position: Int): View {
        // Rows appear only after the list's load finishes, so this waits until a child exists at
        // that position.
        waitUntil { list.binding.taskRecyclerView.childCount > position }
        return list.binding.taskRecyclerView.getChildAt(position)
    }

    @Test
    fun listShowsTheYearsProgressAndTheFirstDayIsFreeTheSecondAsksForVip() {
        val list = start(CountdownDayActivity::class.java)
        waitUntil { list.binding.yearTextView.text.isNotEmpty() }
        assertEquals("${Calendar.getInstance()[Calendar.YEAR]} 已过", list.binding.yearTextView.text.toString())
        val dayOfYear = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
        // The title shows the days already past this year, which is the day of the year minus one:
        // on 10 January it shows 9.
        assertEquals("${dayOfYear - 1} 天", list.binding.titleTextView.text.toString())

        // With no days stored, the edit icon opens the editor freely.
        val editor = startedBy(list) { list.binding.editImageView.performClick() }
        assertEquals(CountdownDayEditActivity::class.java.name, editor!!.component!!.className)

        db.clockDao().insert(CountdownDay(1L, "Exam", TimeUtils.getNowMills() + 10 * day, TimeUtils.getNowMills(), false, false, true))
        // The list is the only screen opened so far, so pausing and resuming it makes it reload
        // the inserted day.
        screens.opened.last().pause().resume()
        waitUntil { list.adapter.data.size == 1 }
        // With one day already stored, the edit icon starts nothing and shows the VIP hint
        // instead.
        assertNull(startedBy(list) { list.binding.editImageView.performClick() })
        assertTrue(list.supportFragmentManager.findFragmentByTag("OpenVipHintDialog") != null)
    }

    @Test
    fun addEditAndDeleteADay() {
        val add = start(CountdownDayEditActivity::class.java)
        // Opened without an intent, the editor is in add mode and hides the delete option.
        assertEquals(View.GONE, add.binding.deleteText.visibility)
        add.binding.nameEdit.setText("Exam")
        pickDate(add, TimeUtils.getNowMills() + 10 * day)
        add.binding.saveText.performClick()
        // The save finishes the screen once its write is done, and only then is the success toast
        // read.
        waitUntil { add.isFinishing }
        assertEquals(app.getString(R.string.mt_countdown_set_add_success), toast())

        val list = start(CountdownDayActivity::class.java)
        assertEquals("Exam", row(list, 0).findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // tv_day shows the days left: 10 for a date ten days from now.
        assertEquals("10", row(list, 0).findViewById<TextView>(R.id.tv_day)!!.text.toString())

        // Tapping the row starts the editor with that day's intent, which is then opened to edit
        // it.
        val edit = start(CountdownDayEditActivity::class.java, startedBy(list) { row(list, 0).performClick() })
        assertEquals("Exam", edit.binding.nameEdit.text.toString())
        pickDate(edit, TimeUtils.getNowMills() + 5 * day)
        edit.binding.repeatLayout.performClick()
        // The first option in each popup turns repeat and reminder on, as the stored flags
        // confirm.
        edit.repeatPopup.value.contentView.findViewById<View>(R.id.optionOneText)!!.performClick()
        assertEquals(app.getString(R.string.yes), edit.binding.repeatText.text.toString())
        edit.binding.reminderLayout.performClick()
        edit.reminderPopup.value.contentView.findViewById<View>(R.id.optionOneText)!!.performClick()
        edit.binding.saveText.performClick()
        waitUntil { edit.isFinishing }
        assertEquals(app.getString(R.string.mt_countdown_set_edit_success), toast())
        // single() fails unless exactly one day is stored, so the edit replaced the day rather
        // than adding one.
        val saved = stored().single()
        assertTrue(saved.repeat && saved.reminder)
        // opened[0] is the add screen and opened[1] the list, which is resumed so it reloads and
        // shows 5 days.
        screens.opened[1].pause().resume()
        waitUntil { row(list, 0).findViewById<TextView>(R.id.tv_day)!!.text.toString() == "5" }

        val delete = start(CountdownDayEditActivity::class.java, startedBy(list) { row(list, 0).performClick() })
        delete.binding.deleteText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = delete.supportFragmentManager.findFragmentByTag("CountdownDayDeleteDialog") as CountdownDayDeleteDialog
        dialog.binding.btnDelete.performClick()
        // Confirming in the delete dialog removes the day and finishes the editor.
        waitUntil { delete.isFinishing }
        assertEquals(app.getString(R.string.mt_countdown_set_delete_success), toast())
        assertTrue(stored().isEmpty())
    }

    @Test
    fun aSavedDayIsListedAfterARestart() {
        // The app's own store: the file database AppDataBase opens, opened anew as a restart does.
        instance.set(null, null)
        val add = start(CountdownDayEditActivity::class.java)
        add.binding.nameEdit.setText("Exam")
        pickDate(add, TimeUtils.getNowMills() + 10 * day)
        add.binding.saveText.performClick()
        waitUntil { add.isFinishing }
        // Closing the database and clearing the field make the next getInstance() open the file
        // again, as a new process would.
        AppDataBase.getInstance().close()
        instance.set(null, null)

        val list = start(CountdownDayActivity::class.java)
        // The day saved before the restart is read back from the file store.
        assertEquals("Exam", row(list, 0).findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("10", row(list, 0).findViewById<TextView>(R.id.tv_day)!!.text.toString())
    }

    @Test
    fun theDateDialogOpensOnTheDaysOfTheChosenMonth() {
        val editor = start(CountdownDayEditActivity::class.java)
        // The last day of the first month ahead whose length differs from this month's.
        val thisMonth = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
        // The calendar starts from day 1 so that adding months never rolls over, for example from
        // 31 January. In January the loop stops at February, and the target is 28 or 29 February.
        val target = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            do add(Calendar.MONTH, 1) while (getActualMaximum(Calendar.DAY_OF_MONTH) == thisMonth)
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }
        pickDate(editor, target.timeInMillis)
        // Reopening the dialog on a month whose length differs from the current month's shows
        // whether the day wheel follows the chosen date.
        editor.binding.dateText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = editor.supportFragmentManager.findFragmentByTag("CountdownDayTimeDialog") as CountdownDayTimeDialog
        assertEquals(target[Calendar.DAY_OF_MONTH], dialog.binding.dayPicker.data.size)
        assertEquals(target[Calendar.DAY_OF_MONTH], dialog.binding.dayPicker.currentDay)
    }

    @Test
    fun aYearlyDayStartedOnItsOwnDateHasABarWithinTheRow() {
        // Started on its date a year ago less a week, so it comes again in 7 days.
        val date = Calendar.getInstance().apply { add(Calendar.YEAR, -1); add(Calendar.DAY_OF_MONTH, 7) }.timeInMillis
        db.clockDao().insert(CountdownDay(4L, "Anniversary", date, date, true, false, true))
        val list = start(CountdownDayActivity::class.java)
        // The day comes again in 7 days, and its bar must be wider than zero but no wider than the
        // list.
        assertEquals("7", row(list, 0).findViewById<TextView>(R.id.tv_day)!!.text.toString())
        val width = row(list, 0).findViewById<View>(R.id.riv_progress)!!.layoutParams.width
        assertTrue("bar width $width", width in 1..list.binding.taskRecyclerView.width)
    }

    @Test
    fun saveRefusesAnEmptyNameNoDateAndADateBeforeTodayUnlessItRepeats() {
        val editor = start(CountdownDayEditActivity::class.java)
        // Empty name is the first check.
        editor.binding.saveText.performClick()
        assertEquals(app.getString(R.string.day_name_can_not_be_empty), toast())
        editor.binding.nameEdit.setText("Birthday")
        editor.binding.saveText.performClick()
        // A missing date is the second check.
        assertEquals(app.getString(R.string.none_target_date), toast())
        // Yesterday fails the third check, because it lies before today.
        pickDate(editor, TimeUtils.getNowMills() - day)
        editor.binding.saveText.performClick()
        assertEquals(app.getString(R.string.can_not_be_older_than_today), toast())
        shadowOf(Looper.getMainLooper()).idle()
        // After the three refusals nothing is stored and the editor stays open.
        assertTrue(stored().isEmpty())
        assertFalse(editor.isFinishing)

        // A yearly day may lie in the past.
        editor.binding.repeatLayout.performClick()
        // Choosing repeat lets the same past date save.
        editor.repeatPopup.value.contentView.findViewById<View>(R.id.optionOneText)!!.performClick()
        editor.binding.saveText.performClick()
        waitUntil { editor.isFinishing }
        assertEquals("Birthday", stored().single().name)
    }

    @Test
    fun aDayThatIsTodayIsHintedOnceADay() {
        val now = TimeUtils.getNowMills()
        val lastYear = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.timeInMillis
        db.clockDao().insert(CountdownDay(2L, "Birthday", lastYear, lastYear, true, true, true))
        // Birthday is dated a year ago today, and Silent is dated today with different flags. Only
        // Birthday's name is expected in the hint.
        db.clockDao().insert(CountdownDay(3L, "Silent", now, now, false, false, true))
        val screen = start(CountdownDayActivity::class.java)

        // Runs the hint check directly. Its dialog appears on the open screen once its work
        // reaches the main looper.
        runBlocking { initCountdownHint() }
        waitUntil { screen.supportFragmentManager.findFragmentByTag("CountdownDayHintDialog") != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("CountdownDayHintDialog") as CountdownDayHintDialog
        // The message is the not_find_special_font string formatted with the day's name.
        assertEquals(app.getString(R.string.not_find_special_font, "Birthday"), dialog.binding.messageText.text.toString())
        dialog.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        runBlocking { initCountdownHint() }
        shadowOf(Looper.getMainLooper()).idle()
        // A second run on the same day shows nothing, because the hint appears once a day.
        assertNull(screen.supportFragmentManager.findFragmentByTag("CountdownDayHintDialog"))
    }
}
