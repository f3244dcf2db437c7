/*
 * A dialog fragment that shows an edit form and prefills its input from the "signature" argument.
 * Clicks on the title and confirm views go to SignatureEditClickListener, with codes 0 and 1
 * telling the two apart. A caller can put a SignatureListener in listener to receive
 * onSignatureSaved.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogSignatureEditBinding
import app.ui.listener.SignatureEditClickListener

/**
 * 签名输入弹框
 */
class SignatureEditDialog : BaseDialogFragment() {
    lateinit var binding: DialogSignatureEditBinding
    /**
     * JvmField exposes this as a plain public field.
     */
    @JvmField var listener: SignatureListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogSignatureEditBinding.inflate(inflater, container, false)

        // With no arguments bundle, the prefill step is skipped and the input keeps its layout
        // text.
        arguments?.apply {
            val signature = getString("signature")
            binding.inputEdit.setText(signature)
        }

        binding.titleText.setOnClickListener(SignatureEditClickListener(this, 0))
        binding.confirmText.setOnClickListener(SignatureEditClickListener(this, 1))

        return binding.rootLayout
    }

    interface SignatureListener {
        fun onSignatureSaved(signature: String)
    }
}
