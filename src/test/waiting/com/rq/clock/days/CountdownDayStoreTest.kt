package com.rq.clock.days

import android.os.Looper
import app.countdown.AddCountDownDay
import app.countdown.DeleteCountDownDay
import app.countdown.QueryCountDownDay
import app.countdown.UpdateCountDownDay
import app.model.CountdownDay
import app.provider.initCountdownHint
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.base.BaseApplication
import com.rq.clock.repo.dao.AppDataBase
import com.rq.clock.repo.provider.CountdownDayProvider
import com.rq.clock.viewmodel.CountdownDayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The countdown days' Room store through the app's jobs (J28), and the once-a-day hint job (J13). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CountdownDayStoreTest {
    private val day = 86_400_000L

    @Before
    fun utils() = Utils.init(RuntimeEnvironment.getApplication())

    private suspend fun stored() = withContext(Dispatchers.IO) { AppDataBase.getInstance().clockDao().all }

    @Test
    fun addUpdateDeleteThroughTheJobs() = runBlocking {
        val model = CountdownDayViewModel()
        val exam = CountdownDay(1L, "Exam", TimeUtils.getNowMills() + 10 * day, TimeUtils.getNowMills(), false, false, true)
        AddCountDownDay(exam, model)()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, model.loadingEvent.value)
        QueryCountDownDay(model)()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(exam), model.dayList.value)

        exam.name = "Final exam"
        UpdateCountDownDay(exam, model)()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, model.savedEvent.value)
        assertEquals("Final exam", stored().single().name)

        DeleteCountDownDay(exam, model)()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, model.deletedEvent.value)
        assertTrue(stored().isEmpty())
    }

    @Test
    fun hintJobPostsTodaysDayOnceADay() = runBlocking {
        val now = TimeUtils.getNowMills()
        withContext(Dispatchers.IO) {
            val dao = AppDataBase.getInstance().clockDao()
            dao.insert(CountdownDay(2L, "Birthday", now - 365 * day, now - 400 * day, true, true, true))
            dao.insert(CountdownDay(3L, "Silent", now, now, false, false, true))
        }
        val posted = mutableListOf<CountdownDay>()
        CountdownDayProvider.dayEvent.observeForever { posted.add(it) }

        initCountdownHint()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Birthday"), posted.map { it.name })
        assertTrue(SPUtils.getInstance().getBoolean("CountdownDayModelIS_HINT" + TimeUtils.millis2String(now, "yyyy-MM-dd")))

        initCountdownHint()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, posted.size)
    }
}
