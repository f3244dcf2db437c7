/*
 * Launches MainActivity with an isShowAd extra when the app returns to the foreground after at
 * least 3000 ms away, for users who see ads. onBackground stores the time that onForeground
 * measures against, so the two calls share backgroundTime.
 */
package app.lifecycle

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.rq.clock.ui.activity.MainActivity
import app.model.UserInfo
import app.session.UserSession

/**
 * 界面切换到前台的监听，判断弹屏广告
 */
class AdForegroundListener : Utils.OnAppStatusChangedListener {
    /** When the app last went to the background (ms). */
    private var backgroundTime = 0L

    override fun onForeground(activity: Activity?) {
        // True for non-VIP users and for the SEE_ADVERTISING and NEW_USER_VIP types.
        val isShow = !UserSession.isVip() || UserSession.vipType() == UserInfo.Privilege.SEE_ADVERTISING.name || UserSession.vipType() == UserInfo.Privilege.NEW_USER_VIP.name
        // Nothing is launched when MainActivity is already on top.
        if (isShow && ActivityUtils.getTopActivity() !is MainActivity) {
            // Milliseconds from the time onBackground stored in backgroundTime until now.
            val timeSpan = TimeUtils.getTimeSpan(TimeUtils.getNowMills(), backgroundTime, TimeConstants.MSEC)
            "isShowAd: $timeSpan"
            // Back after 2500 ms gives no ad, after 3000 ms or more an ad. Before any
            // onBackground, backgroundTime is 0, so the span passes.
            val isShowAd = timeSpan >= 3000
            if (isShowAd) {
                val app: Context = Utils.getApp()
                val intent = Intent(app, MainActivity::class.java)
                intent.putExtra("isShowAd", true)
                // Starting an activity from the application Context needs a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                app.startActivity(intent)
            }
        }
    }

    override fun onBackground(activity: Activity?) {
        // 记录切到后台的时间
        backgroundTime = TimeUtils.getNowMills()
    }
}
