/*
 * Handles confirmation of the countdown screen's VIP hint by chaining a second dialog and a
 * rewarded ad. The result goes either to the view model or to a toast.
 */
package app.clock.handler

import ads.AdvertisingRewardCallback
import com.blankj.utilcode.util.ToastUtils
import ad.RewardAdHelper
import com.rq.clock.R
import com.rq.clock.ui.activity.CountdownSettingActivity
import com.rq.clock.ui.dialog.FreeVipHintDialog
import com.rq.clock.ui.dialog.OpenVipHintDialog
import app.model.UserInfo

/**
 * Confirming the VIP hint opens FreeVipHintDialog. Confirming that dialog passes a reward callback
 * to RewardAdHelper.show.
 */
class CountdownVipHintCallback(private val activity: CountdownSettingActivity) :
    OpenVipHintDialog.VipHintListener {
    override fun onConfirm() {
        FreeVipHintDialog().apply {
            // The dialog is shown under the tag FreeVipHintDialog, and its listener is attached
            // right after show is called.
            show(this@CountdownVipHintCallback.activity.supportFragmentManager, "FreeVipHintDialog")
            setListener(object : FreeVipHintDialog.Callback {
                override fun onConfirm() {
                    RewardAdHelper.show(this@CountdownVipHintCallback.activity, object : AdvertisingRewardCallback {
                        override fun onRewarded() {
                            // Here openVipViewModel is read through .value, so it is a holder
                            // whose current value is used. The reward is claimed under the
                            // SEE_ADVERTISING privilege name.
                            this@CountdownVipHintCallback.activity.openVipViewModel.value
                                .getNewUserVip(privilege = UserInfo.Privilege.SEE_ADVERTISING.name)
                        }

                        override fun onFailed() {
                            // A failed or unavailable reward only shows the current_no_reward
                            // string; no VIP request is made.
                            ToastUtils.showShort(R.string.current_no_reward)
                        }

                    })
                }

            })
        }
    }
}
