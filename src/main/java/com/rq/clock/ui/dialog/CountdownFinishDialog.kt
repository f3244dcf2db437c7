/*
 * Shows a countdown-ended notice that the user can close only with its done button.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogCountdownFinishBinding

// 倒数日到期
class CountdownFinishDialog : BaseDialogFragment() {
    lateinit var binding: DialogCountdownFinishBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no Dialog, as when the fragment is not shown as one, there is nothing to lock.
        // Otherwise, turning cancel off means back presses and outside taps no longer close it.
        val dialog = dialog ?: return

        // 设置不可以取消。必须点击完成
        dialog.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCountdownFinishBinding.inflate(inflater, container, false)

        // 完成按钮单击事件
        binding.doneButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
