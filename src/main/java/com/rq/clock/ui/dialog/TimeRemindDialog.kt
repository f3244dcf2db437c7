/*
 * Shows an image whose resource id comes from the arguments, and closes itself five seconds after
 * it comes to the foreground; tapping the root runs a listener given this dialog. The pending
 * auto-close lives in one main-thread handler. onResume posts it, and onPause and onDismiss clear
 * it, so it never fires on a closed dialog.
 */
package com.rq.clock.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogTimeRemindBinding
import common.DismissClickListener

/**
 * 提醒弹窗
 */
class TimeRemindDialog : BaseDialogFragment() {

    lateinit var binding: DialogTimeRemindBinding

    /**
     * Uses the main looper, so the delayed dismiss runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog does not exist yet here; the fragment applies this when it creates it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setWindowAnimations(R.style.CenterScaleAnimation)
        val root = inflater.inflate(R.layout.dialog_time_remind, container, false)
        binding = DialogTimeRemindBinding.bind(root)
        val bundle = arguments
        bundle?.let {
            // A missing key reads as 0.
            val resourcesId = bundle.getInt("resourcesId")
            binding.ivContent.setImageResource(resourcesId)
        }
        binding.clRoot.setOnClickListener(DismissClickListener(this, 11))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Example: the dialog is resumed, then paused after 3 s, then resumed again. It closes 5 s
        // after the second resume, not 2 s.
        handler.postDelayed({ dismiss() }, 5000)
    }

    override fun onPause() {
        super.onPause()
        // A dismiss after the state is saved would throw; the next resume posts the auto-close again.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        handler.removeCallbacksAndMessages(null)
        super.onDismiss(dialog)
    }
}
