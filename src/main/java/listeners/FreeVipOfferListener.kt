package listeners

import ad.RewardAdHelper
import ads.AdvertisingRewardCallback
import androidx.fragment.app.Fragment
import app.model.UserInfo
import com.blankj.utilcode.util.ToastUtils
import com.rq.clock.R
import com.rq.clock.ui.dialog.FreeVipHintDialog
import com.rq.clock.ui.dialog.OpenVipHintDialog
import com.rq.clock.viewmodel.OpenVipViewModel

/**
 * The free-VIP offer of the VIP hint shown for a locked skin, white noise or scene video: a watched
 * reward video asks for VIP on the given OpenVipViewModel, whose vipState redraws the lock marks.
 */
open class FreeVipOfferListener(private val fragment: Fragment, private val openVipViewModel: OpenVipViewModel) :
    OpenVipHintDialog.VipHintListener {
    override fun onConfirm() {
        val freeVipDialog = FreeVipHintDialog()
        freeVipDialog.show(fragment.childFragmentManager, "FreeVipHintDialog")
        freeVipDialog.setListener(object : FreeVipHintDialog.Callback {
            override fun onConfirm() {
                RewardAdHelper.show(fragment.requireActivity(), object : AdvertisingRewardCallback {
                    override fun onRewarded() {
                        openVipViewModel.getNewUserVip(UserInfo.Privilege.SEE_ADVERTISING.name)
                    }

                    override fun onFailed() {
                        ToastUtils.showShort(R.string.current_no_reward)
                    }
                })
            }
        })
    }
}
