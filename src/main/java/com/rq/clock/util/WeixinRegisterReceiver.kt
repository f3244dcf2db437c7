/*
 * On each broadcast it registers the app id through WeixinAuth.api, and the !! throws if api is
 * still null.
 */
package com.rq.clock.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.media.WeixinAuth

/**
 * 注册到微信
 */
class WeixinRegisterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        WeixinAuth.api!!.registerApp("YOUR_WX_APP_ID")
    }
}
