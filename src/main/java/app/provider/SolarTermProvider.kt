package app.provider

import com.rq.clock.base.livedata.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.floor
import kotlin.math.sin

/**
 * The 24 solar terms: the day (China time) on which the sun's apparent longitude reaches each
 * multiple of 15°, computed for the current year from a low-precision solar position.
 */
object SolarTermProvider {
    @JvmField
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** Names in calendar order, from 小寒 (285°) in January to 冬至 (270°) in December. */
    val solarTerms = listOf(
        "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
        "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"
    )

    /** Show the solar-term dialog; the title tap and the once-a-day check post here. */
    @JvmField
    val solarTermsLoaded = SingleLiveEvent<Boolean>()

    @JvmField
    val solarTermEvent = solarTermsLoaded
    val todayShowEvent = solarTermsLoaded

    /** The year's terms in order of date. */
    val terms = lazy { solarTerms }

    private val china = TimeZone.getTimeZone("GMT+8")

    private fun today(): Calendar = Calendar.getInstance(china).apply { timeInMillis = System.currentTimeMillis() }

    /** Day of year (1-based, China time) of each term of the given year, in solarTerms order. */
    fun termDays(year: Int): List<Int> {
        val start = Calendar.getInstance(china).apply { clear(); set(year, Calendar.JANUARY, 1) }.timeInMillis
        val days = MutableList(24) { 0 }
        var before = longitude(start)
        for (day in 1..366) {
            val after = longitude(start + day * 86_400_000L)
            // a multiple of 15° is crossed during this day
            if (floor(after / 15) != floor(before / 15) || after < before) {
                val target = (floor(after / 15) * 15).toInt()
                days[((target - 285 + 360) % 360) / 15] = day
            }
            before = after
        }
        return days
    }

    /** Today's term, or null when today is no term day. */
    fun todayTerm(): String? {
        val now = today()
        val index = termDays(now.get(Calendar.YEAR)).indexOf(now.get(Calendar.DAY_OF_YEAR))
        return if (index >= 0) solarTerms[index] else null
    }

    /** The term in effect today: the last one on or before today (冬至 before 小寒). */
    fun currentSolarTerm(): String {
        val now = today()
        val index = termDays(now.get(Calendar.YEAR)).indexOfLast { it <= now.get(Calendar.DAY_OF_YEAR) }
        return solarTerms[if (index >= 0) index else 23]
    }

    /** The term shown in the clock's date line. */
    val solarTerm: String get() = currentSolarTerm()

    /** The sun's apparent ecliptic longitude in degrees at the given time (Meeus, low precision). */
    private fun longitude(millis: Long): Double {
        val t = (millis / 86_400_000.0 + 2440587.5 - 2451545.0) / 36525.0
        val l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t
        val m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t)
        val c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * sin(m) + (0.019993 - 0.000101 * t) * sin(2 * m) +
            0.000289 * sin(3 * m)
        val omega = Math.toRadians(125.04 - 1934.136 * t)
        val lon = l0 + c - 0.00569 - 0.00478 * sin(omega)
        return ((lon % 360) + 360) % 360
    }
}
