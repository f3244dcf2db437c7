/*
 * Shows a modal hint whose message includes the "name" argument, drawn in a fixed highlight color,
 * and closes when the confirm button is pressed.
 */
package com.rq.clock.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogCountdownDayHintBinding

/**
 * 倒数日提示
 */
class CountdownDayHintDialog : BaseDialogFragment() {
    lateinit var binding: DialogCountdownDayHintBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCountdownDayHintBinding.inflate(inflater, container, false)
        // 内容区域的点击不做处理
        binding.rootLayout.setOnClickListener {

        }
        binding.confirmButton.setOnClickListener { dismiss() }

        // 获得参数
        arguments?.let {
            val name = it.getString("name", "")
            // A missing "name" key gives an empty string, so the span below has zero length. With
            // no arguments at all, the whole block is skipped and the layout's own text stays.
            binding.messageText.text = getString(R.string.not_find_special_font, name)
            val txt = binding.messageText.text.toString()
            val style = SpannableStringBuilder(txt)
            // The span assumes the name starts at character 3 of the formatted text. For example,
            // a 5-character name colors indices 3 to 7 (end 8 is exclusive). The text must be at
            // least 3 + name.length long.
            style.setSpan(
                ForegroundColorSpan(Color.parseColor("#F2B03E")),
                3,
                3 + name.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.messageText.text = style
        }
        return binding.root
    }
}
