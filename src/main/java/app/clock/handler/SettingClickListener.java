/*
 * Dispatches clicks on the settings screen by a mode fixed at construction: closing it, opening
 * more settings, claiming the new-user VIP privilege, and account actions. Account actions check
 * the session's current user. The local unit works as a flag that is set only when a signed-in
 * user was handled; if it is left null, the user is sent to openLogin.
 */
package app.clock.handler;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.ui.activity.MoreSettingActivity;
import com.rq.clock.ui.activity.OpenVipActivity;
import com.rq.clock.ui.activity.SettingActivity;
import com.rq.clock.ui.dialog.FreeVipHintDialog;
import com.rq.clock.ui.dialog.LoginDialog;
import com.rq.clock.ui.dialog.LoginOutHintDialog;
import com.rq.clock.ui.dialog.UpdateNameDialog;

import app.session.UserSession;
import app.model.UserInfo;
import kotlin.Unit;

public final class SettingClickListener implements View.OnClickListener {
    // Selects which settings action this listener performs
    public final int mode;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity host, int m) {
        mode = m;
        activity = host;
    }

    @Override
    public final void onClick(View view) {
        Unit unit = null;
        switch (mode) {
            case 0: {
                SettingActivity activity = this.activity;
                activity.finish();
                return;
            }
            case 1: {
                SettingActivity activity = this.activity;
                activity.startActivity(new Intent(activity, MoreSettingActivity.class));
                return;
            }
            case 2: {
                SettingActivity activity = this.activity;
                UserInfo userInfo = UserSession.INSTANCE.getUserInfo();
                if (userInfo != null) {
                    // A signed-in user gets the free-VIP hint dialog, whose listener calls back
                    // into this activity.
                    FreeVipHintDialog dialog = new FreeVipHintDialog();
                    dialog.show(activity.getSupportFragmentManager(), "FreeVipHintDialog");
                    dialog.setListener(new FreeVipHintListener(activity));
                    unit = Unit.INSTANCE;
                }
                // No signed-in user: ask to log in
                if (unit == null) {
                    activity.openLogin();
                }
                return;
            }
            case 3: {
                SettingActivity activity = this.activity;
                // The privilege is sent as the enum constant's name, so renaming NEW_USER_VIP
                // changes the value passed to the view model.
                activity.getViewModel().getNewUserVip(UserInfo.Privilege.NEW_USER_VIP.name());
                return;
            }
            case 4: {
                SettingActivity activity = this.activity;
                UserSession instance = UserSession.INSTANCE;
                UserInfo userInfo = instance.getUserInfo();
                if (userInfo != null) {
                    activity.startActivity(new Intent(activity, OpenVipActivity.class));
                }
                // Here a signed-out user gets the login dialog directly, with its listener bound
                // to this activity, instead of openLogin.
                if (instance.getUserInfo() == null) {
                    LoginDialog dialog = new LoginDialog();
                    dialog.show(activity.getSupportFragmentManager(), "LoginDialog");
                    dialog.listener = new LoginDialogListener(activity);
                }
                return;
            }
            case 5: {
                SettingActivity activity = this.activity;
                UserSession session = UserSession.INSTANCE;
                UserInfo userInfo = session.getUserInfo();
                if (userInfo != null) {
                    // Renaming needs both a signed-in user and VIP; a signed-in non-VIP user only
                    // gets a toast, and the method returns before the login check.
                    if (!session.isVip()) {
                        ToastUtils.showShort("开通vip即可修改昵称~", new Object[0]);
                        return;
                    }
                    UpdateNameDialog dialog = new UpdateNameDialog();
                    dialog.show(activity.getSupportFragmentManager(), "LoginDialog");
                    dialog.updateListener = new UpdateNameListener(activity);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    activity.openLogin();
                }
                return;
            }
            // Mode 6 and any other value fall here.
            default: {
                SettingActivity activity = this.activity;
                UserInfo userInfo = UserSession.INSTANCE.getUserInfo();
                if (userInfo != null) {
                    // Signing out is only offered through a confirmation dialog; this click does
                    // not end the session itself.
                    new LoginOutHintDialog().show(activity.getSupportFragmentManager(), "LoginOutHintDialog");
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    activity.openLogin();
                }
            }
        }
    }
}
