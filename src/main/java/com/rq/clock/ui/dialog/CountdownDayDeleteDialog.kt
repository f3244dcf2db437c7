/*
 * Asks the user to confirm deleting a countdown day, and reports a confirmed delete to an optional
 * ConfirmListener. The cancel button and a tap on the content layout only close the dialog; the
 * delete button closes it and then calls the listener. The view is inflated by hand, its required
 * children are checked, and the generated binding is built from them.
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
import com.rq.clock.databinding.DialogCountdownDayDeleteBinding

class CountdownDayDeleteDialog : BaseDialogFragment() {

    lateinit var binding: DialogCountdownDayDeleteBinding

    interface ConfirmListener {
        fun onConfirm()
    }

    /**
     * Public Java field; when it is null, the delete button only dismisses the dialog.
     */
    @JvmField
    var listener: ConfirmListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_countdown_day_delete, container, false)

        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contentLayout))
        val cancelText = ViewBindings.findChildViewById<TextView>(view, R.id.cancelText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cancelText))
        val confirmText = ViewBindings.findChildViewById<TextView>(view, R.id.confirmText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.confirmText))
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleText))

        // cancelText and confirmText fill the slots that the binding exposes as btnCancel and
        // btnDelete.
        binding = DialogCountdownDayDeleteBinding(
            view as ConstraintLayout,
            contentLayout,
            cancelText,
            confirmText,
            titleText
        )

        // 空白区域也有点击事件，设置为dismiss
        contentLayout.setOnClickListener {
            dismiss()
        }

        // 取消按钮点击事件
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // 确认按钮点击事件
        binding.btnDelete.setOnClickListener {
            // Dismiss is requested first, so the dialog is already closing when onConfirm runs,
            // and onConfirm runs once per tap.
            dismiss()
            listener?.onConfirm()
        }

        return binding.root
    }
}
