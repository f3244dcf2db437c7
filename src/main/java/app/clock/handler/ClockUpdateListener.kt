/*
 * Routes clock ticks and date changes from a ClockProvider to the activity's clock views. Each
 * tick goes only to the view for the current skin type. The page-turn view keeps its own
 * last-shown hour, minute and second, so only changed digits are redrawn or animated. Date changes
 * rebuild the title text from SPUtils display flags. They also relabel all three multi-view
 * digital clocks, whatever skin is active.
 */
package app.clock.handler

import android.text.TextUtils
import app.skin.Skin.SkinType
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import app.provider.SkinProvider
import com.rq.clock.repo.provider.ClockProvider
import com.rq.clock.ui.activity.ClockActivity

class ClockUpdateListener(private val activity: ClockActivity) : ClockProvider.ClockListener {
    override fun onTick(hour: Int, minute: Int, second: Int) {
        // Skin types without a branch here ignore ticks entirely.
        when (SkinProvider.currentSkin.type) {
            SkinType.PAGE_TURN -> {
                activity.binding.pageTurningClockView.let {
                    // it.hour holds the last hour shown, so the hour flip is touched only when the
                    // hour actually changes.
                    if (it.hour != hour) {
                        // One hour ahead: show the previous hour, then flip forward once
                        if (it.hour == hour - 1) {
                            // Example: the view shows 9 and the tick hour is 10, so the field
                            // becomes 10, setTime draws 9 (it.hour - 1), and a single forward flip
                            // animates to 10.
                            it.hour = hour
                            "setShowClock:currentHour - 1 ${hour - 1}"
                            it.binding.hourFlip
                                .run {
                                    // The 24HR preference defaults to true when never saved, and
                                    // is read again on each call rather than cached.
                                    setTime(
                                        value = it.hour - 1,
                                        is24HR = SPUtils.getInstance().getBoolean("24HR", true)
                                            .also { "is24HR: $it" })
                                    flip(
                                        value = 1,
                                        forward = true,
                                        isHour = true,
                                        is24Hour = SPUtils.getInstance().getBoolean("24HR", true)
                                            .also { "is24HR: $it" })
                                }
                        } else {
                            // Every other change, such as the first tick, a skipped hour, or 23 to
                            // 0 (23 is not 0 - 1), sets the hour directly with no flip animation.
                            it.hour = hour
                            "setShowClock:currentHour $hour"
                            it.binding.hourFlip
                                .run {
                                    setTime(
                                        value = it.hour,
                                        is24HR = SPUtils.getInstance().getBoolean("24HR", true)
                                            .also { "is24HR: $it" })
                                }
                        }
                    }
                    if (it.minute != minute) {
                        it.minute = minute
                        it.binding.minuteFlip
                            .run {
                                // The previous value is shown first and then flipped forward one
                                // step; minute 0 wraps to 59, so 59 animates to 0.
                                setValue(value = if (minute - 1 >= 0) minute - 1 else 59)
                                flip(
                                    value = 1,
                                    forward = true,
                                    isHour = false,
                                    is24Hour = SPUtils.getInstance().getBoolean("24HR", true)
                                        .also { "is24HR: $it" })
                            }
                    }
                    if (it.second != second) {
                        it.second = second
                        it.binding.secondFlip
                            .run {
                                // Same wrap as minutes: second 0 starts the flip from 59.
                                setValue(value = if (second - 1 >= 0) second - 1 else 59)
                                flip(
                                    value = 1,
                                    forward = true,
                                    isHour = false,
                                    is24Hour = SPUtils.getInstance().getBoolean("24HR", true)
                                        .also { "is24HR: $it" })
                            }
                    }
                }
            }
            SkinType.DIGITAL -> {
                // This view receives all three fields on every tick.
                activity.binding.digitalClockView.update(
                    hour = hour,
                    minute = minute,
                    second = second
                )
            }
            SkinType.DIGITAL_2 -> {
                // Only hour and minute are passed; seconds are not shown by this view.
                activity.binding.digitalClockTwoView.apply {
                    binding.hourDigit.setShowDigit(hour)
                    binding.minuteDigit.setShowDigit(minute)
                }
            }
            SkinType.DIGITAL_3 -> {
                activity.binding.digitalClockThreeView.binding.clockView.update(
                    hour = hour,
                    minute = minute,
                    second = second
                )
            }
            SkinType.DIGITAL_4 -> {
                activity.binding.digitalClockFourView.binding.clockView.update(
                    hour = hour,
                    minute = minute,
                    second = second
                )
            }
            else -> {}
        }
    }

    /**
     * Builds the title: date if ShowDate (default true), then a space and week if ShowWeek
     * (default true), then a space and term if non-empty. Example: ShowDate off and ShowWeek on
     * give a leading space before the week.
     */
    override fun onDateChanged(date: String?, week: String?, lunar: String?, term: String?) {
        var currentDate: String? = ""
        SPUtils.getInstance().getBoolean("ShowDate", true).also { "默认显示日期: ${it}" }.let {
            currentDate = if (it) date else ""
        }
        SPUtils.getInstance().getBoolean("ShowWeek", true).also { "默认显示周: ${it}" }
            .run {
                if (this) "$currentDate $week"
                else currentDate
            }
            .let { currentDate = it }
        // TextUtils.isEmpty is true for both null and "", so no term is appended in either case.
        term.let {
            if (!TextUtils.isEmpty(it)) {
                currentDate += " $it"
            }
        }
        activity.binding.tvTitle.text = currentDate
        activity.binding.digitalClockTwoView.run {
            // The date string is parsed with the pattern yyyy年MM月dd日 and reformatted, so the
            // provider's date must follow that pattern for these labels to match it.
            TimeUtils.millis2String(
                TimeUtils.string2Millis(date, "yyyy年MM月dd日"),
                "yyyy-MM-dd"
            )
                .run {
                    binding.labelTop.text = this
                    binding.labelMiddle.text = lunar
                }
        }
        // This view and the fourth view get a month-day label, while the second view gets the full
        // year-month-day.
        activity.binding.digitalClockThreeView.run {
            TimeUtils.millis2String(
                TimeUtils.string2Millis(date, "yyyy年MM月dd日"),
                "MM-dd"
            ).run {
                binding.labelTop.text = this
                binding.labelBottom.text = lunar
            }

        }
        activity.binding.digitalClockFourView.run {
            TimeUtils.millis2String(
                TimeUtils.string2Millis(date, "yyyy年MM月dd日"),
                "MM-dd"
            ).run {
                binding.labelTop.text = this
                binding.labelBottom.text = lunar
            }

        }
    }
}
