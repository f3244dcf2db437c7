/*
 * Sets up a countdown plan. Two wheels pick hours 0–23 and minutes 0–59, and getPickedTime turns
 * their positions into milliseconds. Listener indices 0 back, 1 noise, 2 add and 3 start work
 * through this activity's public members. The view model's timePointsEvent replaces the horizontal
 * segment list. The vibration switch only shows the stored flag, since no listener is attached
 * here.
 */
package com.rq.clock.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.clock.handler.CountdownSettingClickListener
import app.model.WhiteNoise
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.databinding.ActivityCountdownSettingBinding
import com.rq.clock.ui.adapter.CountdownAddTaskAdapter
import com.rq.clock.viewmodel.CountdownSettingViewModel
import com.rq.clock.viewmodel.OpenVipViewModel

/**
 * 倒计时设置: pick a length (hours, minutes), add it as a segment, pick the white noise and the
 * vibration, then start CountdownActivity.
 */
class CountdownSettingActivity : AppCompatActivity() {
    lateinit var binding: ActivityCountdownSettingBinding
    private val settingViewModel: CountdownSettingViewModel by viewModels()
    /**
     * The Lazy's JVM getter is named openVipViewModelLazy, and callers unwrap it with .value.
     */
    @get:JvmName("openVipViewModelLazy")
    val openVipViewModel = viewModels<OpenVipViewModel>()
    @JvmField
    var whiteNoise: WhiteNoise? = null
    private val adapter = CountdownAddTaskAdapter()

    fun getViewModel() = settingViewModel

    /** The picked length in milliseconds. */
    fun getPickedTime(): Long =
        (binding.hourPicker.currentItemPosition * 3600L + binding.minutePicker.currentItemPosition * 60L) * 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountdownSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Labels are zero-padded, so 5 shows as "05". Only the position, not the label, feeds
        // getPickedTime.
        binding.hourPicker.setData((0..23).map { "%02d".format(it) })
        binding.minutePicker.setData((0..59).map { "%02d".format(it) })
        // Off when the key was never written.
        binding.switchVibration.isChecked = SPUtils.getInstance().getBoolean("CountDownTaskProvidervibrationHint", false)
        binding.taskList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.taskList.adapter = adapter
        settingViewModel.timePointsEvent.observe(this) { adapter.setList(it) }
        binding.backButton.setOnClickListener(CountdownSettingClickListener(this, 0))
        binding.noiseText.setOnClickListener(CountdownSettingClickListener(this, 1))
        binding.addButton.setOnClickListener(CountdownSettingClickListener(this, 2))
        binding.startButton.setOnClickListener(CountdownSettingClickListener(this, 3))
    }
}
