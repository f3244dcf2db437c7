/*
 * Shows a one-button hint with the alarm time held in LiveEvents, then clears that shared time so
 * the value is consumed once. The view is inflated by hand and wrapped in the generated binding
 * class, and every required child is checked first. The confirm button only closes the dialog.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogAlarmHintBinding
import app.provider.LiveEvents

class AlarmHintDialog : BaseDialogFragment() {

    lateinit var binding: DialogAlarmHintBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_alarm_hint, container, false)

        // Each lookup throws NullPointerException naming the missing resource if the layout lacks
        // that child.
        val confirmButton = ViewBindings.findChildViewById<Button>(view, R.id.confirmButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.confirmButton))
        // The root must be a ConstraintLayout, and the same view fills both the root slot and the
        // following slot of the binding.
        val rootLayout = view as ConstraintLayout
        val messageText = ViewBindings.findChildViewById<TextView>(view, R.id.messageText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.messageText))
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleText))

        binding = DialogAlarmHintBinding(
            rootLayout,
            confirmButton,
            rootLayout,
            messageText,
            titleText
        )

        // Built before the reset below, so it shows the values as they were, for example "3:1" for
        // hour 3 and minute 1.
        val text = "${LiveEvents.alarmHour}:${LiveEvents.alarmMinute}"
        binding.messageText.text = text

        // After this, any code reading LiveEvents.alarmHour or alarmMinute sees -1 until a new
        // alarm time is stored.
        LiveEvents.alarmHour = -1
        LiveEvents.alarmMinute = -1

        // 确认按钮点击事件
        binding.confirmButton.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
