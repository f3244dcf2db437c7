package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogOpenPermissionHintBinding
import app.ui.listener.OpenPermissionHintClickListener

class OpenPermissionHintDialog : BaseDialogFragment() {


    lateinit var binding: DialogOpenPermissionHintBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is cast only inside the binding call, after all lookups succeed. A wrong root
        // type fails there with ClassCastException.
        val view = inflater.inflate(2131492950, container, false)
        // 依次查找子 view，missingId 为当前查找的 id，找不到时抛出异常
        var missingId = 2131296438
        run {
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = 2131297059
            val confirmButton = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131297065
            val secondText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131297153
            val thirdText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // Argument order must match the binding's constructor. binding.messageText, used
            // below, refers to one of the text views passed here.
            binding = DialogOpenPermissionHintBinding(
                view as ConstraintLayout, contentLayout, confirmButton, secondText, thirdText
            )
            // The confirm button sends code 0 and messageText sends code 1.
            // OpenPermissionHintClickListener acts on these codes.
            confirmButton.setOnClickListener(OpenPermissionHintClickListener(this, 0))
            binding.messageText.setOnClickListener(OpenPermissionHintClickListener(this, 1))

            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
