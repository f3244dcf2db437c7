/*
 * Shows a free VIP hint and, when the user is not logged in and no reward ad is already loading,
 * starts loading one reward video ad through TTAdSdk. RewardAdHelper.AdLoadCallback receives the
 * load result. Tapping the content area or the title just closes the dialog. Tapping the message
 * text calls the Callback registered through setListener and then dismisses, so a caller that
 * never sets a listener only sees the dialog close.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ad.RewardAdHelper
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogFreeVipHintBinding
import app.session.UserSession

class FreeVipHintDialog : BaseDialogFragment() {
    private lateinit var binding: DialogFreeVipHintBinding
    /**
     * Private and only set through setListener, and null is allowed and simply skips the confirm
     * call.
     */
    private var listener: Callback? = null

    interface Callback{
        fun onConfirm()
    }

    fun setListener(listener: Callback?) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogFreeVipHintBinding.inflate(inflater,container,false)
        val context = requireContext()
        // Preload the reward video ad unless the user is logged in or a load is already running
        if (!UserSession.isLoggedIn() && !RewardAdHelper.loading) {
            // The request asks for one ad, sized to the app screen width and height, with deep
            // links allowed.
            TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(
                AdSlot.Builder()
                    .setCodeId("YOUR_REWARD_AD_CODE_ID")
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight())
                    .build(),
                RewardAdHelper.AdLoadCallback(context)
            )
        } else {
            UserSession.isLoggedIn()
        }
        binding.contentLayout.setOnClickListener {
            dismiss()
        }
        binding.titleText.setOnClickListener {
            dismiss()
        }
        // The callback runs before dismiss, so it executes while the dialog is still shown.
        binding.messageText.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        return binding.root
    }
}
