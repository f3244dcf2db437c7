/*
 * Redraws whichever floating clock face is visible from the current time, once a second on the
 * main-thread handler shared through QuadeRioController. Each run refreshes the shared calendar,
 * reads the 24-hour preference, and pushes hour, minute and second into every face that is
 * non-null and VISIBLE; hidden or unset faces are skipped. The page-turn face compares the new
 * values against the ones it last stored and animates only the parts that changed. The run posts
 * itself again at the end, so a single post starts a loop that lasts until the callback is
 * removed.
 */
package app.quaderio

import android.view.View
import app.quaderio.QuadeRioController.calendar
import app.quaderio.QuadeRioController.digitalClockFour
import app.quaderio.QuadeRioController.digitalClockThree
import app.quaderio.QuadeRioController.digitalClockTwo
import app.quaderio.QuadeRioController.digitalQuadeRio
import app.quaderio.QuadeRioController.handler
import app.quaderio.QuadeRioController.pageTurningQuadeRio
import kotlin.jvm.internal.Intrinsics
import com.blankj.utilcode.util.SPUtils
import java.util.Calendar

class ClockTicker : Runnable {
    override fun run() {
        calendar.setTimeInMillis(System.currentTimeMillis())
        // The preference is read on every tick and defaults to 24-hour when unset, so a change
        // shows up by the next second.
        var is24HR = SPUtils.getInstance().getBoolean("24HR", true)
        Intrinsics.stringPlus("is24HR: ", is24HR)

        // Calendar.HOUR runs 0..11; noon and midnight show as 12 in 12-hour mode.
        val hour = if (is24HR) calendar.get(Calendar.HOUR_OF_DAY) else calendar.get(Calendar.HOUR).let { if (it == 0) 12 else it }
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)

        digitalQuadeRio?.let {
            if (it.visibility == View.VISIBLE) {
                it.setTime(hour, minute, second)
            }
        }

        // The page-turn face keeps hourValue, minuteValue and secondValue as what it last showed,
        // so repeated ticks within the same second or minute start no new flip.
        pageTurningQuadeRio?.let {
            if (it.visibility == View.VISIBLE) {
                val currentHour = it.hourValue
                if (currentHour != hour) {
                    // When the hour rose by exactly one, the flip is set to the previous hour and
                    // animated one step forward; for example, stored 9 and now 10 gives setHour(9)
                    // and then startFlip. Any other change, such as 23 to 0 or 12 to 1, jumps
                    // straight to the new hour without animation.
                    if (currentHour == hour - 1) {
                        it.hourValue = hour
                        Intrinsics.stringPlus("setShowClock:currentHour - 1 ", (hour - 1))
                        it.binding.hourFlip.setHour(it.hourValue - 1, SPUtils.getInstance().getBoolean("24HR", true))
                        it.binding.hourFlip.startFlip(1, true, true, SPUtils.getInstance().getBoolean("24HR", true))
                    } else {
                        it.hourValue = hour
                        Intrinsics.stringPlus("setShowClock:currentHour ", hour)
                        it.binding.hourFlip.setHour(it.hourValue, SPUtils.getInstance().getBoolean("24HR", true))
                    }
                }

                val currentMinute = it.minuteValue
                if (currentMinute != minute) {
                    it.minuteValue = minute
                    val startMinute = minute - 1
                    // The flip starts from the previous minute so it animates into the new one; at
                    // minute 0 the start wraps to 59, so 59 to 0 looks like an ordinary step.
                    val finalStartMinute = if (startMinute >= 0) startMinute else 59
                    Intrinsics.stringPlus("setShowClock: currentMinute ", finalStartMinute)
                    it.binding.minuteFlip.setCurrentValue(finalStartMinute)
                    it.binding.minuteFlip.startFlip(1, true, false, SPUtils.getInstance().getBoolean("24HR", true))
                }

                val currentSecond = it.secondValue
                if (currentSecond != second) {
                    it.secondValue = second
                    val startSecond = second - 1
                    // Same wrap as minutes: second 0 flips from 59.
                    val finalStartSecond = if (startSecond >= 0) startSecond else 59
                    Intrinsics.stringPlus("setShowClock: currentSecond ", finalStartSecond)
                    it.binding.secondFlip.setCurrentValue(finalStartSecond)
                    it.binding.secondFlip.startFlip(1, true, false, SPUtils.getInstance().getBoolean("24HR", true))
                }
            }
        }

        // This face shows only hour and minute.
        digitalClockTwo?.let {
            if (it.visibility == View.VISIBLE) {
                it.binding.hourDigit.setShowDigit(hour)
                it.binding.minuteDigit.setShowDigit(minute)
            }
        }

        digitalClockThree?.let {
            if (it.visibility == View.VISIBLE) {
                it.binding.clockView.setTime(hour, minute, second)
            }
        }

        digitalClockFour?.let {
            if (it.visibility == View.VISIBLE) {
                it.binding.clockView.setTime(hour, minute, second)
            }
        }

        // Schedules the next run 1000 ms from now; the loop stops only when applySkin removes this
        // callback.
        handler.postDelayed(this, 1000)
    }
}
