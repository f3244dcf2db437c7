/*
 * Lets the user enter an hour and minute for an alarm, or stop a running one, and passes the save
 * tap to AlarmSettingClickListener. When LiveEvents says an alarm is set, its stored time fills
 * the inputs and locks them. Otherwise the inputs are prefilled from the current clock, one hour
 * ahead, honouring the saved 24-hour preference. Touching anywhere on the root layout closes the
 * dialog.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogAlarmSettingBinding
import app.provider.LiveEvents
import app.ui.listener.AlarmSettingClickListener
import java.util.Calendar

class AlarmSettingDialog : BaseDialogFragment() {

    lateinit var binding: DialogAlarmSettingBinding

    // 时间监听接口
    interface OnTimeSetListener {
        /**
         * Receives the hour and minute as plain ints.
         */
        fun onTimeSet(hour: Int, minute: Int)
    }

    /**
     * Public Java field so callers can assign the listener without a setter.
     */
    @JvmField
    var listener: OnTimeSetListener? = null

    /**
     * Created on first use and reused; its time is reset to now before each read in onCreateView.
     */
    private val calendar: Calendar by lazy {
        Calendar.getInstance()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_alarm_setting, container, false)

        val saveButton = ViewBindings.findChildViewById<Button>(view, R.id.saveButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.saveButton))
        val rootLayout = view as ConstraintLayout
        val hourInput = ViewBindings.findChildViewById<EditText>(view, R.id.hourInput)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.hourInput))
        val minuteInput = ViewBindings.findChildViewById<EditText>(view, R.id.minuteInput)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.minuteInput))
        // The field named hourLabel is looked up by R.id.headerText.
        val hourLabel = ViewBindings.findChildViewById<TextView>(view, R.id.headerText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.headerText))
        val minuteLabel = ViewBindings.findChildViewById<TextView>(view, R.id.minuteLabel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.minuteLabel))
        val inputLabel = ViewBindings.findChildViewById<TextView>(view, R.id.inputLabel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.inputLabel))
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleText))

        binding = DialogAlarmSettingBinding(
            rootLayout,
            saveButton,
            rootLayout,
            hourInput,
            minuteInput,
            hourLabel,
            minuteLabel,
            inputLabel,
            titleText
        )

        // 空白区域也有点击事件，设置为dismiss
        rootLayout.setOnClickListener {
            dismiss()
        }

        // 保存按钮点击事件
        binding.saveButton.setOnClickListener(AlarmSettingClickListener(this, 1))

        // While running, the inputs show the running alarm's values and are locked. The button
        // then reads "stop": saving the same time cancels the alarm.
        if (LiveEvents.isAlarmSet) {
            binding.hourInput.setText(LiveEvents.alarmHour.toString())
            binding.minuteInput.setText(LiveEvents.alarmMinute.toString())
            binding.saveButton.setText(R.string.stop)
            binding.hourInput.isEnabled = false
            binding.minuteInput.isEnabled = false
        } else {
            // Needed because the lazy calendar may have been created earlier and still hold an old
            // time.
            calendar.timeInMillis = System.currentTimeMillis()

            // When the "24HR" preference has never been saved, 24-hour mode is assumed.
            val is24HR: Boolean = SPUtils.getInstance().getBoolean("24HR", true)
            // One hour after now is proposed: at 14:30, 24-hour mode gives 15 and 12-hour mode
            // gives 3 (HOUR is 2), with minute 30.
            val hour = (if (is24HR) {
                calendar[Calendar.HOUR_OF_DAY]
            } else {
                calendar[Calendar.HOUR]
            }) + 1
            val minute = calendar[Calendar.MINUTE]

            binding.hourInput.setText(hour.toString())
            // Numbers are written without padding, so minute 5 shows as "5".
            binding.minuteInput.setText(minute.toString())
        }


        return binding.root
    }
}
