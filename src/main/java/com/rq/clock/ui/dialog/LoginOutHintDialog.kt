/*
 * Confirms logging out. The cancel button only dismisses, and the badge image gets the shared
 * ActionClickListener.LOGOUT handler. That handler receives no reference to this dialog, so
 * nothing in this file closes the dialog after that tap.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogLogoutHintBinding
import app.clock.handler.ActionClickListener

class LoginOutHintDialog : BaseDialogFragment() {
    private lateinit var binding: DialogLogoutHintBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogLogoutHintBinding.inflate(inflater,container,false)
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.badgeImage.setOnClickListener (ActionClickListener.LOGOUT)
        return binding.root
    }
}
