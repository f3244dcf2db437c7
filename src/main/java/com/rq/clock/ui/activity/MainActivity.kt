package com.rq.clock.ui.activity

import ads.SplashCallback
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.clock.handler.WarmPromptListener
import app.model.UserInfo
import app.session.UserSession
import app.splash.SplashLoadListener
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.rq.clock.databinding.ActivityMainBinding
import com.rq.clock.ui.dialog.WarmPromptDialog

/**
 * Launcher: on first run the consent dialog, then the splash ad (non-VIP users only) and the clock.
 * Started again with isShowAd by AdForegroundListener, it shows the ad and closes.
 */
class MainActivity : AppCompatActivity(), SplashCallback {

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (!SPUtils.getInstance().getBoolean("agree_warm_prompt", false)) {
            val dialog = WarmPromptDialog()
            dialog.listener = WarmPromptListener(this)
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, "WarmPromptDialog")
            return
        }
        val showAd = !UserSession.isVip() || UserSession.vipType() == UserInfo.Privilege.SEE_ADVERTISING.name ||
            UserSession.vipType() == UserInfo.Privilege.NEW_USER_VIP.name
        if (!showAd) {
            onSplashFailed()
            return
        }
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(
            AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_AD_CODE_ID")
                .setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight())
                .build(),
            SplashLoadListener(this, this, binding.contentContainer),
            3500
        )
    }

    override fun onSplashShown() {}

    /**
     * The ad failed, was closed or is not shown: back to the clock (it is below when isShowAd).
     */
    override fun onSplashFailed() {
        if (intent.getBooleanExtra("isShowAd", false)) finish() else startMain()
    }

    fun startMain() {
        startActivity(Intent(this, ClockActivity::class.java))
        finish()
    }
}
