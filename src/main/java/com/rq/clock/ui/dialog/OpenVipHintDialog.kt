/*
 * Shows a hint dialog with a title and a message, building its binding from two looked-up views
 * and sending taps on the content area, the title and the message to OpenVipHintClickListener with
 * codes 0, 1 and 2.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogOpenVipHintBinding
import app.provider.AppConfigProvider
import app.ui.listener.OpenVipHintClickListener

class OpenVipHintDialog : BaseDialogFragment() {


    lateinit var binding: DialogOpenVipHintBinding

    interface VipHintListener{
        fun onConfirm()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Layout and view ids are raw integer resource ids here, so they must equal the values
        // generated for this build's resources.
        val view = inflater.inflate(2131492951, container, false)
        val rootLayout = view as ConstraintLayout
        // 依次查找子 view，missingId 为当前查找的 id，找不到时抛出异常
        var missingId = 2131297093
        run {
            val titleText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131297120
            val messageText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // rootLayout is passed twice, so binding.contentLayout is the root itself and its code
            // 0 listener gets taps outside the two texts.
            binding = DialogOpenVipHintBinding(rootLayout, rootLayout, titleText, messageText)
            // When the channel flag in AppConfigProvider is set, the title text is swapped for
            // another string resource.
            if (AppConfigProvider.isHuaweiChannel){
                binding.titleText.setText(2131820698)
            }
            binding.contentLayout.setOnClickListener(OpenVipHintClickListener(this, 0))
            binding.titleText.setOnClickListener(OpenVipHintClickListener(this, 1))
            binding.messageText.setOnClickListener(OpenVipHintClickListener(this, 2))

            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Stored here for callers to set; no code in this class calls onConfirm.
     */
    var listener:VipHintListener?=null

}
