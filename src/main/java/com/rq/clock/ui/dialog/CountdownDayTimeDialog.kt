/*
 * Lets the user pick a calendar date on linked year, month and day wheels and returns it as epoch
 * milliseconds. onCreateView seeds three fields from the "target_time" argument or from now,
 * pushes them into the pickers and registers this fragment as their listener. onItemSelected keeps
 * the fields in step as wheels move. Confirm builds a Calendar from the fields, hands its millis
 * to timeListener and dismisses.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aigestudio.wheelpicker.WheelPicker
import com.blankj.utilcode.util.TimeUtils
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogCountdownDayTimeBinding
import java.util.Calendar

/**
 * 倒数日时间选择
 */
class CountdownDayTimeDialog : BaseDialogFragment() , WheelPicker.OnItemSelectedListener {
    interface OnTimeSelectedListener {
        fun onTimeSelected(time: Long)
    }

    /**
     * The caller should set this before confirm is pressed; when it is null, the chosen date is
     * dropped.
     */
    @JvmField
    var timeListener: OnTimeSelectedListener? = null

    lateinit var binding: DialogCountdownDayTimeBinding

    /**
     * The month field is 1-based (1 is January), unlike Calendar.MONTH. These three fields always
     * hold the current choice.
     */
    @JvmField
    var selectedYear: Int = 1
    @JvmField
    var selectedMonth: Int = 1
    @JvmField
    var selectedDay : Int = 1

    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        // Only the year and month wheels match here. A day-wheel event falls through and just
        // re-reads the day below. A null picker throws.
        when(picker!!.id) {
            R.id.year_picker -> {
                selectedYear = data as Int
                binding.dayPicker.year = selectedYear
            }
            R.id.month_picker -> {
                selectedMonth = data as Int
                binding.dayPicker.month = selectedMonth
            }
        }
        // Setting the year or month on the day wheel may change its range of days, so the day is
        // read back afterwards rather than kept.
        selectedDay = binding.dayPicker.currentDay
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCountdownDayTimeBinding.inflate(inflater, container, false)
        // 年份最大到 2121 年
        binding.yearPicker.yearEnd = 2121
        binding.yearPicker.setOnItemSelectedListener(this)
        binding.monthPicker.setOnItemSelectedListener(this)
        binding.dayPicker.setOnItemSelectedListener(this)
        // 内容区域的点击不做处理
        binding.rootLayout.setOnClickListener {

        }
        // 确认后回传选中的日期
        binding.confirmButton.setOnClickListener {
            val cal = Calendar.getInstance()
            // Calendar months are 0-based, so month 3 becomes index 2. Hour, minute and second
            // keep the current time taken from getInstance, and they carry into the returned
            // millis.
            cal.set(selectedYear, selectedMonth - 1, selectedDay)
            timeListener?.onTimeSelected(cal.timeInMillis)
            dismiss()
        }

        // 获得参数
        arguments?.let {
            var time = it.getLong("target_time", 0)
            // A missing or non-positive target_time falls back to the current time.
            if (time <= 0) time = TimeUtils.getNowMills()
            var date = TimeUtils.millis2Date(time)
            val cal = Calendar.getInstance()
            cal.time = date
            selectedYear = cal.get(Calendar.YEAR)
            selectedMonth = cal.get(Calendar.MONTH) + 1
            selectedDay = cal[Calendar.DAY_OF_MONTH]
        }
        // 没有就用默认
        if (arguments == null) {
            val date = TimeUtils.millis2Date(TimeUtils.getNowMills())
            val cal = Calendar.getInstance()
            cal.time = date
            selectedYear = cal.get(Calendar.YEAR)
            selectedMonth = cal.get(Calendar.MONTH) + 1
            selectedDay = cal[Calendar.DAY_OF_MONTH]
        }

        binding.yearPicker.selectedYear = selectedYear
        binding.monthPicker.selectedMonth = selectedMonth
        binding.dayPicker.year = selectedYear
        binding.dayPicker.month = selectedMonth
        binding.dayPicker.selectedDay = selectedDay

        return binding.root
    }
}
