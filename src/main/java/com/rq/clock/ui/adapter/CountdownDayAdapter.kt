/*
 * Binds countdown-day entries, each with a title, the target date, a day count and a progress bar.
 * convert asks calculateWidthPercent for the day count and a fraction, then sizes the bar to that
 * fraction of the screen width minus a fixed 141 dp. The shared calendar is overwritten with a new
 * time before each read in calculateWidthPercent, so it carries nothing from one row to the next.
 */
package com.rq.clock.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils.getNowMills
import com.blankj.utilcode.util.TimeUtils.isLeapYear
import com.blankj.utilcode.util.TimeUtils.millis2Date
import com.blankj.utilcode.util.TimeUtils.millis2String
import com.blankj.utilcode.util.TimeUtils.string2Millis
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.rq.clock.R
import java.util.Calendar
import app.model.CountdownDay

class CountdownDayAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_countdown_day) {
    val calendar = Calendar.getInstance()

    override fun convert(holder: BaseViewHolder, item: Any) {
        val countdown = item as CountdownDay
        val tvTargetTime = holder.getView<TextView>(R.id.tv_target_time)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvDayTitle = holder.getView<TextView>(R.id.tv_day_title)
        val tvDay = holder.getView<TextView>(R.id.tv_day)
        val riv = holder.getView<RoundedImageView>(R.id.riv_progress)
        tvTitle.text = countdown.name
        // skEnabled items count the days left until targetTime. The others count the days passed since
        // it.
        if (countdown.skEnabled) {
            tvTargetTime.text = "结束时间：${millis2String(countdown.targetTime, "yyyy年MM月dd日")}"
        } else {
            tvTargetTime.text = "开始时间：${millis2String(countdown.targetTime, "yyyy年MM月dd日")}"
        }

        // 获取RecyclerView的宽度和左右边距
        val recyclerViewWidth = ScreenUtils.getAppScreenWidth()
        val availableWidth = recyclerViewWidth - SizeUtils.dp2px(141f)

        // 计算 RiV 的实际宽度
        val daysAndPercent = calculateWidthPercent(countdown)
        val days = daysAndPercent.first
        val widthPercent = daysAndPercent.second

        // 计算 RiV 的实际宽度
        val residueDayWidth = (availableWidth * widthPercent).toInt() //占满父布局宽度（availableWidth）的百分比（percent）

        // 更新 RiV 的宽度
        val layoutParams = riv.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = residueDayWidth
        riv.layoutParams = layoutParams
        if (countdown.skEnabled) {
            tvDayTitle.text = "还有"
            tvDay.text = "${days}"
        } else {
            tvDayTitle.text = "已经"
            tvDay.text = "${days}"
        }
    }

    /**
     * Returns the day count to show and the bar fraction. It has three cases: repeating countdowns
     * aim at the next yearly occurrence of the target's month and day, one-off countdowns aim at
     * targetTime, and count-up items measure the time since targetTime.
     */
    private fun calculateWidthPercent(countdownDay: CountdownDay): Pair<Long, Float> {
        if (countdownDay.skEnabled) {
            if (countdownDay.repeat) {
                val targetTime = countdownDay.targetTime
                val targetTimeDate = millis2Date(targetTime)
                calendar.time = targetTimeDate
                val targetMonth = calendar.get(Calendar.MONTH) + 1
                val targetDay = calendar.get(Calendar.DAY_OF_MONTH)
                val startTime = countdownDay.startTime
                //下次到了目标时间
                val nextTargetTime: Long
                val nowMills = getNowMills()
                val nowDate = millis2Date(nowMills)
                calendar.time = nowDate
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                // This year's occurrence is used when its month and day have not passed yet, today
                // included; otherwise next year's is used. With a 3-15 target and today 5-02, the
                // next target is 3-15 of next year. string2Millis parses the date at midnight in
                // the default time zone.
                if (targetMonth > month) {    //目标月份>今天月份    今年（月日）
                    nextTargetTime = string2Millis("$year-$targetMonth-$targetDay", "yyyy-MM-dd")
                } else if (targetMonth == month) {                    //目标月份==今天月份
                    if (targetDay >= day) {      //目标日>=今天日    今年（月日）
                        nextTargetTime = string2Millis("$year-$targetMonth-$targetDay", "yyyy-MM-dd")
                    } else {                    //目标日<今天日     明年（月日）
                        val nextYear = year + 1
                        nextTargetTime = string2Millis("$nextYear-$targetMonth-$targetDay", "yyyy-MM-dd")
                    }
                } else {                    //目标月份<今天月份    明年（月日）
                    val nextYear = year + 1
                    nextTargetTime = string2Millis("$nextYear-$targetMonth-$targetDay", "yyyy-MM-dd")
                }
                var lastDays = nextTargetTime - nowMills
                var lastDay = lastDays / (1000 * 60 * 60 * 24f)
                //0.xxx的时候给1天   -0.xxx的时候给0天
                if (lastDay > lastDay.toInt()) {                //由浮点数
                    if (lastDay < 0) {                            //小于0给0天
                        lastDay = 0f
                    } else {                                    //大于0加一天
                        lastDay += 1
                    }
                }
                val residueDay = lastDay.toInt()

                // The span from startTime to targetTime, rounded up to whole days in the same way.
                var targetTotalDay = targetTime - startTime
                var targetTotalDayFloat = targetTotalDay / (1000 * 60 * 60 * 24f)
                if (targetTotalDayFloat > targetTotalDayFloat.toInt()) {                //由浮点数
                    if (targetTotalDayFloat < 0) {                            //小于0给0天
                        targetTotalDayFloat = 0f
                    } else {                                    //大于0加一天
                        targetTotalDayFloat += 1
                    }
                }
                // The leap-year test uses targetTime's own year, not the year of the next
                // occurrence.
                val isLeapYear = isLeapYear(targetTime) //润年366    平年365
                val targetYearDay = if (isLeapYear) 366 else 365
                // The span is reduced modulo 365 or 366, so 400 days becomes 35 with 365. A span
                // that reduces to 0 (start equal to the target, or whole years apart) is a full year.
                val targetTotalDays = (targetTotalDayFloat.toInt() % targetYearDay).takeIf { it != 0 } ?: targetYearDay
                // This is the part of the cycle that has passed: with a 100-day span and 30 days
                // left, the bar gets (100 - 30) / 100 = 0.7 of the width.
                val percent = ((targetTotalDays - residueDay).toFloat() / targetTotalDays)
                return Pair(lastDay.toLong(), percent)
            } else {
                val startTime = countdownDay.startTime
                val targetTime = countdownDay.targetTime
                // For a one-off countdown the span is rounded up but not wrapped into a year, and
                // the fraction is the part of that span already passed.
                var targetTotalDay = targetTime - startTime
                var targetTotalDayFloat = targetTotalDay / (1000 * 60 * 60 * 24f)
                if (targetTotalDayFloat > targetTotalDayFloat.toInt()) {                //由浮点数
                    targetTotalDayFloat += 1
                }
                val targetTotalDays = targetTotalDayFloat.toInt()
                val nowMills = getNowMills()
                val lastTime = targetTime - nowMills
                var lastDay = lastTime / (1000 * 60 * 60 * 24f)
                if (lastDay > lastDay.toInt()) {                //由浮点数
                    if (lastDay < 0) {                            //小于0给0天
                        lastDay = 0f
                    } else {                                    //大于0加一天
                        lastDay += 1
                    }
                }
                val residueDay = lastDay.toInt()

                val percent = ((targetTotalDays - residueDay).toFloat() / targetTotalDays)
                return Pair(lastDay.toLong(), percent)
            }
        } else {
            // For a count-up item, Long division drops partial days and the bar shows the part of
            // the current 365-day cycle. 400 days gives 400 / 365 = 1.096, which leaves a fraction
            // of about 0.096.
            var lastDays = getNowMills() - countdownDay.targetTime
            var days = lastDays / (1000 * 60 * 60 * 24f).toLong()
            val totalDays = 365 // 累计天数
            val remainingDays = days.toFloat() / totalDays
            val percent = remainingDays % 1.0f
            return Pair(days.toLong(), percent)
        }
    }
}
