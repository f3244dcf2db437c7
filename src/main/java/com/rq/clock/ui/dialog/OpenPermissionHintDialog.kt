/*
 * Shows a permission hint dialog with a title, a cancel text and a confirm text, building its
 * binding from four looked-up views and handing both buttons to OpenPermissionHintClickListener.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogOpenPermissionHintBinding
import app.ui.listener.OpenPermissionHintClickListener

/**
 * binding is lateinit and usable only once onCreateView has returned.
 */
class OpenPermissionHintDialog : BaseDialogFragment() {


    lateinit var binding: DialogOpenPermissionHintBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_open_permission_hint, container, false)
        // 依次查找子 view，missingId 为当前查找的 id，找不到时抛出异常
        var missingId = R.id.cons_root
        run {
            // cons_root is searched among the children, and the inflated root is only cast to
            // ConstraintLayout when the binding is built. A wrong root type therefore throws
            // ClassCastException only after all four lookups succeed.
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.tv_cancel
            val cancelText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_confirm
            val confirmText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_title
            val titleText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // Argument order must match the binding's constructor.
            binding = DialogOpenPermissionHintBinding(
                view as ConstraintLayout, contentLayout, cancelText, confirmText, titleText
            )
            // The cancel text sends code 0 and the confirm text sends code 1.
            // OpenPermissionHintClickListener acts on these codes.
            cancelText.setOnClickListener(OpenPermissionHintClickListener(this, 0))
            binding.confirmText.setOnClickListener(OpenPermissionHintClickListener(this, 1))

            return binding.root
        }
        // Reached only when a lookup returned null and return@run skipped the binding; the message
        // names the resource id held in missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
