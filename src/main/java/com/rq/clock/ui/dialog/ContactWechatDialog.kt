/*
 * Shows a contact card with a copy button and a tappable area, both handled by
 * ContactWechatClickListener with a different index each. The view is inflated by hand, its
 * required children are checked, and the generated binding is built from them.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogContactWechatBinding
import app.ui.listener.ContactWechatClickListener

class ContactWechatDialog : BaseDialogFragment() {

    lateinit var binding: DialogContactWechatBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_contact_wechat, container, false)

        val copyButton = ViewBindings.findChildViewById<Button>(view, R.id.copyButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.copyButton))
        val rootFrame = view as FrameLayout
        // The account text view is looked up by R.id.titleText.
        val accountText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleText))

        // The FrameLayout root is passed twice, as the binding root and as another container slot.
        binding = DialogContactWechatBinding(
            rootFrame,
            copyButton,
            rootFrame,
            accountText
        )

        // 复制按钮点击事件
        binding.copyButton.setOnClickListener(ContactWechatClickListener(this, 0))

        // A second listener instance with index 1 is attached to qrContainer, so both taps reach
        // the same listener class and are told apart by that index.
        binding.qrContainer.setOnClickListener(ContactWechatClickListener(this, 1))

        return binding.root
    }

}
