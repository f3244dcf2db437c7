/*
 * Confirming the free-VIP dialog on the QuadeRio screen plays a rewarded ad through
 * RewardAdHelper.
 */
package app.clock.handler

import ads.AdvertisingRewardCallback
import com.blankj.utilcode.util.ToastUtils
import ad.RewardAdHelper
import com.rq.clock.R
import com.rq.clock.ui.activity.QuadeRioActivity
import com.rq.clock.ui.dialog.FreeVipHintDialog
import app.model.UserInfo

class QuadeRioVipCallback(private val activity: QuadeRioActivity) : FreeVipHintDialog.Callback {
    override fun onConfirm() {
        RewardAdHelper.show(activity, object : AdvertisingRewardCallback {
            override fun onRewarded() {
                // On reward, a new-user VIP grant is requested directly on the view model under
                // the SEE_ADVERTISING privilege name.
                activity.openVipViewModel
                    .getNewUserVip(privilege = UserInfo.Privilege.SEE_ADVERTISING.name)
            }

            override fun onFailed() {
                // On failure, only the current_no_reward toast is shown.
                ToastUtils.showShort(R.string.current_no_reward)
            }

        })
    }
}
