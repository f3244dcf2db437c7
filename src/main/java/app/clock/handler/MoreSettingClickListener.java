/*
 * Handles taps on the more-settings screen, with one listener per entry and the constructor's type
 * code choosing the action. Depending on the code, it finishes the activity, opens the app's
 * market details page, or opens the agreement or privacy page through a VIEW intent. Other codes
 * show a WebpageDialog for a fixed page, show one of two contact dialogs chosen by an
 * AppConfigProvider flag, launch a custom-scheme link, or show a LoginOutHintDialog. Every action
 * that starts another activity is wrapped in a try/catch and does nothing when the start fails.
 */
package app.clock.handler;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rq.clock.ui.activity.MoreSettingActivity;
import com.rq.clock.ui.dialog.ContactDeveloperDialog;
import com.rq.clock.ui.dialog.ContactWechatDialog;
import com.rq.clock.ui.dialog.LoginOutHintDialog;
import com.rq.clock.ui.dialog.WebpageDialog;

import app.provider.AppConfigProvider;
import kotlin.jvm.internal.Intrinsics;

public final class MoreSettingClickListener implements View.OnClickListener {
    /**
     * 0 to 6 are the named entries; any other value shows the LoginOutHintDialog.
     */
    public final int type;
    public final MoreSettingActivity activity;

    public MoreSettingClickListener(MoreSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // First holds the parameter name for checkNotNullParameter; case 1 then reuses it for the
        // market link, which works only because the check has already run by then.
        String nameOrLink = "this$0";
        Intent intent;
        // type picks the clicked settings entry
        switch (this.type) {
            case 0:
                MoreSettingActivity moreSettingActivity = this.activity;
                Intrinsics.checkNotNullParameter(moreSettingActivity, nameOrLink);
                moreSettingActivity.finish();
                return;
            case 1:
                MoreSettingActivity rateHost = this.activity;
                Intrinsics.checkNotNullParameter(rateHost, nameOrLink);
                try {
                    nameOrLink = "market://details?id=com.rq.clock";
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(nameOrLink));
                    // FLAG_ACTIVITY_NEW_TASK starts the market activity in its own task instead of
                    // on this activity's task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    rateHost.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 2:
                MoreSettingActivity agreementHost = this.activity;
                Intrinsics.checkNotNullParameter(agreementHost, nameOrLink);
                try {
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://docs.example/share/user-agreement?# 《用户协议》"));
                    // No flag is added here; an Activity context starts the browser in its own
                    // task without one.
                    agreementHost.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 3:
                MoreSettingActivity privacyHost = this.activity;
                Intrinsics.checkNotNullParameter(privacyHost, nameOrLink);
                try {
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://cdn.app.example/clock/privacy.html"));
                    privacyHost.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4:
                FragmentActivity fragmentActivity = this.activity;
                Intrinsics.checkNotNullParameter(fragmentActivity, nameOrLink);
                // The page is shown inside the app in a dialog instead of being handed to an
                // outside app.
                WebpageDialog webpageDialog = WebpageDialog.newInstance("https://docs.example/share/update-notes?# 《更新说明》", "版本信息");
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                webpageDialog.show(supportFragmentManager, "WebpageDialog");
                return;
            case 5:
                FragmentActivity contactHost = this.activity;
                Intrinsics.checkNotNullParameter(contactHost, nameOrLink);
                // The flag picks which of the two contact dialogs appears; each is shown under its
                // class name as the tag.
                boolean isVivoChannel = AppConfigProvider.INSTANCE.isVivoChannel();
                FragmentManager contactFragmentManager;
                if (isVivoChannel) {
                    ContactDeveloperDialog contactDeveloperDialog = new ContactDeveloperDialog();
                    contactFragmentManager = contactHost.getSupportFragmentManager();
                    contactDeveloperDialog.show(contactFragmentManager, "ContactDeveloperDialog");
                    return;
                }
                ContactWechatDialog contactWechatDialog = new ContactWechatDialog();
                contactFragmentManager = contactHost.getSupportFragmentManager();
                contactWechatDialog.show(contactFragmentManager, "ContactWechatDialog");
                return;
            case 6:
                MoreSettingActivity qqGroupHost = this.activity;
                Intrinsics.checkNotNullParameter(qqGroupHost, nameOrLink);
                // The intent sets only data and a flag, with no action; if no activity accepts it,
                // startActivity throws and the catch below drops the exception.
                intent = new Intent();
                intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_QQ_GROUP_KEY"));
                // Unlike the agreement and privacy links, this intent adds FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    qqGroupHost.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                FragmentActivity deleteAccountHost = this.activity;
                Intrinsics.checkNotNullParameter(deleteAccountHost, nameOrLink);
                // Every type outside 0 to 6 reaches this branch, and a new dialog is created on
                // each tap.
                LoginOutHintDialog loginOutHintDialog = new LoginOutHintDialog();
                FragmentManager deleteAccountFragmentManager = deleteAccountHost.getSupportFragmentManager();
                loginOutHintDialog.show(deleteAccountFragmentManager, "LoginOutHintDialog");
                return;
        }
    }
}
