/*
 * On confirming the free VIP hint, shows a reward ad. A reward requests new-user VIP for the
 * SEE_ADVERTISING privilege, and a failure shows a toast.
 */
package app.clock.handler

import app.model.UserInfo
import com.blankj.utilcode.util.ToastUtils
import com.rq.clock.R
import com.rq.clock.ui.activity.SettingActivity
import com.rq.clock.ui.dialog.FreeVipHintDialog

class FreeVipHintListener(
    val activity: SettingActivity
) : FreeVipHintDialog.Callback {
    override fun onConfirm() {
        ad.RewardAdHelper.show(activity, AdvertisingRewardCallback(activity))
    }

    class AdvertisingRewardCallback(
        val activity: SettingActivity
    ) : ads.AdvertisingRewardCallback {
        override fun onRewarded() {
            // Passes the privilege's enum name as the string key.
            activity.settingViewModel.getNewUserVip(UserInfo.Privilege.SEE_ADVERTISING.name)
        }

        override fun onFailed() {
            ToastUtils.showShort(R.string.toast_get_video_advertising_failed)
        }
    }
}
