/*
 * Posts reminders for countdown days that fall on today, once per calendar day. A preference flag
 * keyed by today's yyyy-MM-dd string is checked first, and the database rows are read only when
 * that flag is unset. Each row with reminder on is compared with the current date from
 * CountdownDayProvider, and each match is posted to its dayEvent after a one-second pause. Today's
 * flag is written only after the loop ends without an exception.
 */
package app.provider

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.rq.clock.repo.dao.AppDataBase
import com.rq.clock.repo.provider.CountdownDayProvider
import kotlinx.coroutines.delay
import java.util.Calendar

suspend fun countdownHintJob( ) {
    val countdownDays = try {

        val spUtils = SPUtils.getInstance()
        val millis2String = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")

        val isTodayHint = spUtils.getBoolean("CountdownDayModelIS_HINT" + millis2String, false)


        "isTodayHint: 今天是否提示 " + isTodayHint
        // 今天已经提示过则不再提示
        if (isTodayHint) return

        AppDataBase.getInstance().clockDao().all
    } catch (e: Exception) {
        // A failure here ends the job with no posts and no flag written, so a later call tries
        // again.
        return
    }

    try {
        for (data in countdownDays) {

            if (!data.reminder) continue
            val date = TimeUtils.millis2Date(data.targetTime)

            val calendar = CountdownDayProvider.calendar

            calendar.time = date
            val targetYear = calendar[Calendar.YEAR]
            // Calendar.MONTH counts January as 0, so adding 1 gives 1 for January.
            val targetMonth = calendar[Calendar.MONTH] + 1
            val targetDay = calendar[Calendar.DATE]
            val currentMonth = CountdownDayProvider.getMonth()
            val currentDay = CountdownDayProvider.getDayOfMonth()
            // Repeating entries match on month and day in any year. One-off entries also need the
            // year to match.
            if (data.repeat) {
                if (currentMonth == targetMonth && currentDay == targetDay) {
                    "init: 该提示了 " + data
                    delay(1000)
                    CountdownDayProvider.dayEvent.postValue(data)
                }
            } else {
                if (CountdownDayProvider.getYear() == targetYear && currentMonth == targetMonth && currentDay == targetDay) {
                    "init: 该提示了 " + data
                    delay(1000)
                    CountdownDayProvider.dayEvent.postValue(data)
                }
            }
        }
        // 记录今天已提示
        val spUtils = SPUtils.getInstance()
        val millis2String = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        spUtils.put("CountdownDayModelIS_HINT" + millis2String, true)
    } catch (e: Exception) {

    }
}
