package app.clock.handler

import com.blankj.utilcode.util.SPUtils
import com.rq.clock.ui.activity.MainActivity
import com.rq.clock.ui.dialog.WarmPromptDialog
import app.bootstrap.AppBootstrap

class WarmPromptListener(
    val activity: MainActivity
) : WarmPromptDialog.WarmPromptListener {
    /**
     * Cancel: closes the activity without storing agree_warm_prompt.
     */
    override fun onReject() {
        this.activity.finish()
    }

    /**
     * Confirm: initialises SDKs first, then stores agree_warm_prompt and opens the main screen.
     */
    override fun onAgree() {
        AppBootstrap.initSdks()
        SPUtils.getInstance().put("agree_warm_prompt", true)
        activity.startMain()
    }
}
