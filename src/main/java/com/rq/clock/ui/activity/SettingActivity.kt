/*
 * Shows the settings screen. Each onResume runs updateView, which rebinds ten display switches
 * from SPUtils and refreshes the name, id, login button and VIP hint from UserSession. Changes
 * made on other screens therefore show on return. Clicks go to SettingClickListener indices 0–6,
 * and a long press on the id to CopyIdLongClickListener. VIP state from OpenVipViewModel reaches
 * ActivityStateObserver index 2. openLogin shows LoginDialog with a LoginDialogListener.
 */
package com.rq.clock.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.clock.handler.ActivityStateObserver
import app.clock.handler.CopyIdLongClickListener
import app.clock.handler.LoginDialogListener
import app.clock.handler.SettingClickListener
import app.clock.handler.SettingSwitchListener
import app.session.UserSession
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.R
import com.rq.clock.base.BaseActivity
import com.rq.clock.databinding.ActivitySettingBinding
import com.rq.clock.ui.dialog.LoginDialog
import com.rq.clock.viewmodel.OpenVipViewModel

/**
 * Settings (clock corner 1): the display switches, stored in SP for the clock to follow, and the
 * account: login, VIP, free VIP, rename, copy id, log out.
 */
class SettingActivity : BaseActivity() {
    lateinit var binding: ActivitySettingBinding

    /**
     * An OpenVipViewModel, which getViewModel returns unwrapped.
     */
    val settingViewModel by viewModels<OpenVipViewModel>()

    fun getViewModel(): OpenVipViewModel = settingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener(SettingClickListener(this, 0))
        binding.frameMore.setOnClickListener(SettingClickListener(this, 1))
        binding.tvFreeVip.setOnClickListener(SettingClickListener(this, 2))
        binding.ivNewUser.setOnClickListener(SettingClickListener(this, 3))
        binding.consOpenVip.setOnClickListener(SettingClickListener(this, 4))
        binding.tvUserName.setOnClickListener(SettingClickListener(this, 5))
        binding.tvLoginBtn.setOnClickListener(SettingClickListener(this, 6))
        // The listener is a single shared instance, so it is not tied to this activity.
        binding.tvUserId.setOnLongClickListener(CopyIdLongClickListener.INSTANCE)
        // Index 2 selects the VIP-state handling inside the shared observer class.
        settingViewModel.vipState.observe(this, ActivityStateObserver(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and after every return from another activity. Switch and account
        // state are re-read each time, not kept.
        updateView()
    }

    /** The switches show what is stored (with the defaults the clock reads) and store each change. */
    private fun initSwitches() {
        val sp = SPUtils.getInstance()
        // Each entry holds the switch, its SP key and the default used for a missing key. On a
        // fresh install, for example, Signature shows on and NoDisturbing shows off.
        listOf(
            Triple(binding.switchNoDisturbing, "NoDisturbing", false) to SettingSwitchListener.NO_DISTURBING,
            Triple(binding.switchSignature, "Signature", true) to SettingSwitchListener.SIGNATURE,
            Triple(binding.switchVibration, "vibrationHint", false) to SettingSwitchListener.VIBRATION_HINT,
            Triple(binding.switchHealth, "ShowHealth", true) to SettingSwitchListener.SHOW_HEALTH,
            Triple(binding.switchScale, "scale", false) to SettingSwitchListener.SCALE,
            Triple(binding.switch24HR, "24HR", true) to SettingSwitchListener.HOUR_24,
            Triple(binding.switchShowSecond, "ShowSecond", true) to SettingSwitchListener.SHOW_SECOND,
            Triple(binding.switchShowDate, "ShowDate", true) to SettingSwitchListener.SHOW_DATE,
            Triple(binding.switchShowWeek, "ShowWeek", true) to SettingSwitchListener.SHOW_WEEK,
            Triple(binding.switchNowTime, "NowTime", false) to SettingSwitchListener.NOW_TIME
        ).forEach { (state, listener) ->
            state.first.setOnCheckedChangeListener(null)
            // The listener was removed just before this line. Restoring the stored value therefore
            // does not count as a change and write it back, and the listener is attached again
            // right after.
            state.first.isChecked = sp.getBoolean(state.second, state.third)
            state.first.setOnCheckedChangeListener(listener)
        }
    }

    fun openLogin() {
        val dialog = LoginDialog()
        dialog.show(supportFragmentManager, "LoginDialog")
        // show() only commits the fragment transaction, so the listener is in place before the
        // dialog's view is created.
        dialog.listener = LoginDialogListener(this)
    }

    /** Name, id and the login/logout button of the saved user. */
    fun updateUserInfo() {
        val userInfo = UserSession.getUserInfo()
        // With no saved user, the default name is shown.
        binding.tvUserName.text = userInfo?.name ?: getString(R.string.activity_setting_tv_default_user_name)
        // The id is formatted into the setting_user_id string. With no user, it becomes empty and
        // is hidden on the next line.
        binding.tvUserId.text = userInfo?.let { getString(R.string.setting_user_id, it.id.toString()) } ?: ""
        binding.tvUserId.visibility = if (userInfo == null) View.GONE else View.VISIBLE
        // One button serves both actions. Its label shows log in with no saved user and log out
        // otherwise.
        binding.tvLoginBtn.setText(
            if (userInfo == null) R.string.activity_setting_tv_login_btn else R.string.activity_setting_tv_login_quit
        )
    }

    /** The VIP line of the saved user. */
    fun refreshPrivileges() {
        // Only isVip decides the text here. The VIP type is not considered.
        binding.tvVipHint.setText(if (UserSession.isVip()) R.string.setting_vip_until else R.string.setting_not_vip)
    }

    fun updateView() {
        // The three steps touch separate views, so their order does not matter.
        initSwitches()
        updateUserInfo()
        refreshPrivileges()
    }
}
