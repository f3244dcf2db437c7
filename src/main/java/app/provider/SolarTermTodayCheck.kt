/*
 * Posts a show event when today's term is in the loaded term list, unless the preference flag
 * keyed by today's date is false.
 */
package app.provider

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

fun solarTermTodayCheck(){
    val termIndex = SolarTermProvider.terms.value.indexOf(SolarTermProvider.todayTerm())
    if (termIndex >= 0) {
        val today = TimeUtils.getNowString(
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            )
        )
        // A missing key defaults to true, so the event fires until that date's flag is stored as
        // false.
        if (!SPUtils.getInstance().getBoolean("isTodayShow$today", true)) {
            return
        }
        SolarTermProvider.todayShowEvent.postValue(true)
    }
}
