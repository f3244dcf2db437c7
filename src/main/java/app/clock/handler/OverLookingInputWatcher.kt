package app.clock.handler

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.rq.clock.R
import com.rq.clock.ui.activity.HealthHelperActivity

class OverLookingInputWatcher(
    val activity: HealthHelperActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Any edit to the interval unchecks the reminder and stores is_over_looking as false, so the
     * user must re-enable it.
     */
    override fun afterTextChanged(text: Editable?) {
        if (text != null) {
            // log messages are built but not printed
            "afterTextChanged: 远眺时间 " + text
            activity.binding.switchOverLooking.setChecked(false)
            SPUtils.getInstance().put("is_over_looking", false)
            "setWarnOverLooking: 设置是否提醒远眺 " + false
            if (!TextUtils.isEmpty(text.toString())) {
                // Values above 120 are clamped, and so is a number too long for an Int. setText
                // re-enters this watcher, which sees "120", stores false again and stops. Empty
                // text skips the check.
                if ((text.toString().toIntOrNull() ?: Int.MAX_VALUE) > 120) {
                    activity.binding.etOverLookingTime.setText("120")
                    ToastUtils.showShort(R.string.toast_health_helper_warn_time_max)
                }
            }
        }
    }
}
