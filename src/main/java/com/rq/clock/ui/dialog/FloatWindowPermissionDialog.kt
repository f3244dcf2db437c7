/*
 * Asks the user about the floating window permission. The fullscreen button and the message text
 * each get a FloatWindowPermissionClickListener built with this dialog and the code 1, so both
 * taps behave the same way. The Callback in `listener` is left for that click listener or for
 * callers to invoke.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.listener.FloatWindowPermissionClickListener
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogFloatWindowPermissionBinding

class FloatWindowPermissionDialog : BaseDialogFragment() {
    private lateinit var binding:DialogFloatWindowPermissionBinding
    /**
     * Exposed as a plain field so Java code can read or assign it without a setter.
     */
    @JvmField
    var listener: Callback? = null

    interface Callback{
        fun onConfirm()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogFloatWindowPermissionBinding.inflate(inflater,container,false)
        binding.fullscreenButton.setOnClickListener(FloatWindowPermissionClickListener(this, 1))
        binding.messageText.setOnClickListener(FloatWindowPermissionClickListener(this, 1))
        return binding.root
    }
}
