package skinui

import ad.RewardAdHelper
import ads.AdvertisingRewardCallback
import app.model.UserInfo
import com.blankj.utilcode.util.ToastUtils
import com.rq.clock.R
import com.rq.clock.ui.dialog.FreeVipHintDialog
import com.rq.clock.ui.dialog.OpenVipHintDialog
import com.rq.clock.ui.dialog.SkinSelectDialog
import com.rq.clock.ui.fragment.skin.SkinSelectFragment

/**
 * The free-VIP offer of the VIP hint shown for a locked skin: a watched reward video asks for VIP on
 * the skin dialog's OpenVipViewModel, whose vipState redraws the lock marks.
 */
class SkinDialogListener(private val fragment: SkinSelectFragment) : OpenVipHintDialog.VipHintListener {
    override fun onConfirm() {
        val freeVipDialog = FreeVipHintDialog()
        freeVipDialog.show(fragment.childFragmentManager, "FreeVipHintDialog")
        freeVipDialog.setListener(object : FreeVipHintDialog.Callback {
            override fun onConfirm() {
                RewardAdHelper.show(fragment.requireActivity(), object : AdvertisingRewardCallback {
                    override fun onRewarded() {
                        (fragment.requireParentFragment() as SkinSelectDialog).openVipViewModel
                            .getNewUserVip(UserInfo.Privilege.SEE_ADVERTISING.name)
                    }

                    override fun onFailed() {
                        ToastUtils.showShort(R.string.current_no_reward)
                    }
                })
            }
        })
    }
}
