/*
 * Shows a countdown setting view with a digital-style font on the time and date text, and three
 * zero-padded wheels for days, minutes and seconds. The font is loaded from assets once and cached
 * in Fonts.digital. Reset returns the wheels to their starting positions. Cancel and confirm both
 * only dismiss.
 */
package com.rq.clock.ui.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.skin.Fonts
import com.rq.clock.base.BaseApplication
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogCountdownSettingBinding
import manager.AppManager

/**
 * 倒数日设置
 */
class CountdownSettingDialog : BaseDialogFragment() {
    lateinit var binding: DialogCountdownSettingBinding

    init {
        AppManager.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCountdownSettingBinding.inflate(inflater, container, false)
        // 数字字体只加载一次，之后复用缓存
        var timeTypeface = Fonts.digital
        // The time and date blocks read and fill the same Fonts.digital cache, so after this one
        // the second check finds it set and both views share one Typeface.
        // BaseApplication.instance must be non-null when the cache is empty.
        if (timeTypeface == null) {
            timeTypeface = Typeface.createFromAsset(
                BaseApplication.instance!!.assets,
                "font/digital-7-mono-3.ttf"
            )
            Fonts.digital = timeTypeface
        }
        binding.timeText.typeface = timeTypeface
        var dateTypeface = Fonts.digital
        if (dateTypeface == null) {
            dateTypeface = Typeface.createFromAsset(
                BaseApplication.instance!!.assets,
                "font/digital-7-mono-3.ttf"
            )
            Fonts.digital = dateTypeface
        }
        binding.dateText.typeface = dateTypeface
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener { dismiss() }
        // 恢复初始位置
        binding.resetButton.setOnClickListener {
            binding.dayWheel.currentPosition = 0
            binding.minuteWheel.currentPosition = 0
            // Position 20 holds the label "20" and matches the start position set at the end of
            // onCreateView.
            binding.secondWheel.currentPosition = 20
        }

        var datas = ArrayList<String>()
        // Values under 10 get a leading zero, so 0..99 gives 100 labels from "00" to "99".
        for (index in 0..99) {
            if (index < 10) datas.add("0$index")
            else datas.add(index.toString())
        }
        binding.dayWheel.wheelData = datas

        datas = ArrayList()
        for (index in 0..59) {
            if (index < 10) datas.add("0$index")
            else datas.add(index.toString())
        }
        binding.minuteWheel.wheelData = datas

        datas = ArrayList()
        for (index in 0..59) {
            if (index < 10) datas.add("0$index")
            else datas.add(index.toString())
        }
        binding.secondWheel.wheelData = datas
        // This is set after wheelData is assigned, so index 20 falls within the 60 loaded labels.
        binding.secondWheel.currentPosition = 20
        return binding.root
    }

}
