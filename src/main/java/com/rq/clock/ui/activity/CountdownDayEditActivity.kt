/*
 * Edits one countdown day, or adds one when no day is given. The extra, if present, is decoded
 * into countdownDay. Its fields are copied into the public fields and the form, where the six
 * CountdownDayEditClickListener indices and the popups read and change them. The view model's
 * failure, update, loading, save and delete events each reach a CountdownDayEditObserver by index.
 * Whether countdownDay is null decides add versus edit, and whether delete is shown.
 */
package com.rq.clock.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.clock.handler.CountdownDayEditClickListener
import app.clock.handler.CountdownDayEditObserver
import app.model.CountdownDay
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.rq.clock.R
import com.rq.clock.base.BaseActivity
import com.rq.clock.databinding.ActivityCountdownDayEditBinding
import com.rq.clock.viewmodel.CountdownDayViewModel
import popup.CountdownDayReminderPopup
import popup.CountdownDayRepeatPopup

/**
 * Adds a countdown day, or edits the one given as JSON in the extra "countdownDay" (then it can
 * also be deleted).
 */
class CountdownDayEditActivity : BaseActivity() {
    lateinit var binding: ActivityCountdownDayEditBinding
    val viewModel by viewModels<CountdownDayViewModel>()

    /**
     * Epoch milliseconds, as millis2String below reads it. It stays 0 until a date is picked or
     * the edited day supplies one.
     */
    @JvmField var targetTime = 0L
    @JvmField var startTime = 0L
    @JvmField var repeat = false
    @JvmField var reminder = false
    @JvmField var countdownDay: CountdownDay? = null
    /**
     * Each popup is built on the first .value access and reused after that. Screens that never
     * open a popup never create it.
     */
    @JvmField val repeatPopup = lazy { CountdownDayRepeatPopup(this) }
    @JvmField val reminderPopup = lazy { CountdownDayReminderPopup(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountdownDayEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.getStringExtra("countdownDay")?.let { json ->
            val day = GsonUtils.fromJson(json, CountdownDay::class.java)
            countdownDay = day
            targetTime = day.targetTime
            startTime = day.startTime
            repeat = day.repeat
            reminder = day.reminder
            binding.nameEdit.setText(day.name)
            // Only the date is shown. Any time of day inside targetTime stays in the field
            // unchanged.
            binding.dateText.text = TimeUtils.millis2String(day.targetTime, "yyyy-MM-dd")
            binding.repeatText.setText(if (day.repeat) R.string.yes else R.string.not)
            binding.reminderText.setText(if (day.reminder) R.string.repeat_remind_everyday else R.string.remind)
            binding.skSwitchCompat.isChecked = day.skEnabled
        }
        // Delete is offered only when editing, since a new day has nothing stored to remove.
        binding.deleteText.visibility = if (countdownDay == null) View.GONE else View.VISIBLE
        binding.backImage.setOnClickListener(CountdownDayEditClickListener(this, 0))
        binding.deleteText.setOnClickListener(CountdownDayEditClickListener(this, 1))
        binding.repeatLayout.setOnClickListener(CountdownDayEditClickListener(this, 2))
        binding.reminderLayout.setOnClickListener(CountdownDayEditClickListener(this, 3))
        binding.saveText.setOnClickListener(CountdownDayEditClickListener(this, 4))
        binding.dateText.setOnClickListener(CountdownDayEditClickListener(this, 5))
        viewModel.failedEvent.observe(this, CountdownDayEditObserver(this, 0))
        viewModel.updatedEvent.observe(this, CountdownDayEditObserver(this, 1))
        viewModel.loadingEvent.observe(this, CountdownDayEditObserver(this, 2))
        viewModel.savedEvent.observe(this, CountdownDayEditObserver(this, 3))
        viewModel.deletedEvent.observe(this, CountdownDayEditObserver(this, 4))
    }
}
