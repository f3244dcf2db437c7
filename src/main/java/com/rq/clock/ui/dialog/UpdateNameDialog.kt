/*
 * Lets the user edit a name. The field is prefilled from the session's user info, and a text
 * watcher bound to this dialog handles edits. The cancel and confirm texts share one listener
 * class, told apart by 0 and 1, and an observer on the view model's newUserState reacts to its
 * changes.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.session.UserSession
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogUpdateNameBinding
import com.rq.clock.viewmodel.OpenVipViewModel
import app.ui.listener.SpaceStrippingTextWatcher
import app.ui.listener.UpdateNameClickListener
import app.clock.handler.ActivityStateObserver

/**
 * 修改昵称弹窗
 */
class UpdateNameDialog : BaseDialogFragment() {

    lateinit var binding: DialogUpdateNameBinding

    val viewModel by viewModels<OpenVipViewModel>()

    @JvmField
    var updateListener: UpdateListener? = null

    interface UpdateListener {
        fun onUpdate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_update_name, container, false)
        binding = DialogUpdateNameBinding.bind(root)
        binding.cancelText.setOnClickListener(UpdateNameClickListener(this, 0))
        binding.confirmText.setOnClickListener(UpdateNameClickListener(this, 1))
        binding.nameEdit.addTextChangedListener(SpaceStrippingTextWatcher(this))
        val userInfo = UserSession.getUserInfo()
        // With no user info, the field keeps whatever text the layout gave it.
        userInfo?.let {
            binding.nameEdit.setText(userInfo.name)
        }
        viewModel.newUserState.observe(this, ActivityStateObserver(this, 8))
        return binding.root
    }

}
