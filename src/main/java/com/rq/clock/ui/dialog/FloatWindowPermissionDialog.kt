package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogFloatWindowPermissionBinding

/**
 * Both the button and the message text confirm and then close the dialog.
 */
class FloatWindowPermissionDialog : BaseDialogFragment() {
    private lateinit var binding:DialogFloatWindowPermissionBinding
    /**
     * A plain field, so it is null after the system recreates the fragment; the dialog still
     * closes, only onConfirm is skipped.
     */
    var listener: Callback? = null

    interface Callback{
        fun onConfirm()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogFloatWindowPermissionBinding.inflate(inflater,container,false)
        binding.fullscreenButton.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        binding.messageText.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        return binding.root
    }
}
