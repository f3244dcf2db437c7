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

/**
 * Click handler for the more-settings rows. Types 0 to 6 pick a row, and the default branch
 * handles any other type.
 */
public final class MoreSettingClickListener implements View.OnClickListener {
    public final int type;
    public final MoreSettingActivity activity;

    public MoreSettingClickListener(MoreSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        String str = "this$0";
        Intent intent;
        // type picks the clicked settings entry
        switch (this.type) {
            case 0:
                MoreSettingActivity moreSettingActivity = this.activity;
                Intrinsics.checkNotNullParameter(moreSettingActivity, str);
                moreSettingActivity.finish();
                return;
            case 1:
                MoreSettingActivity moreSettingActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(moreSettingActivity2, str);
                // Opens an app store page for this package. If no installed app handles the URI,
                // the exception is swallowed and the click does nothing.
                try {
                    str = "market://details?id=com.rq.clock";
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    moreSettingActivity2.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 2:
                MoreSettingActivity moreSettingActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(moreSettingActivity3, str);
                // Opens the agreement page in an external app. A failure to start it is swallowed
                // with no message to the user.
                try {
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://docs.example/share/user-agreement?# 《用户协议》"));
                    moreSettingActivity3.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 3:
                MoreSettingActivity moreSettingActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(moreSettingActivity4, str);
                // Same as the agreement entry, for the privacy page.
                try {
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://cdn.app.example/clock/privacy.html"));
                    moreSettingActivity4.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4:
                FragmentActivity fragmentActivity = this.activity;
                Intrinsics.checkNotNullParameter(fragmentActivity, str);
                // The update notes open inside the app in a dialog; the second argument is its
                // title.
                WebpageDialog webpageDialog = WebpageDialog.newInstance("https://docs.example/share/update-notes?# 《更新说明》", "版本信息");
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                webpageDialog.show(supportFragmentManager, "WebpageDialog");
                return;
            case 5:
                FragmentActivity fragmentActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(fragmentActivity2, str);
                // The channel check picks exactly one of the two contact dialogs.
                boolean isVivoChannel = AppConfigProvider.INSTANCE.isVivoChannel();
                FragmentManager supportFragmentManager2;
                if (isVivoChannel) {
                    ContactDeveloperDialog contactDeveloperDialog = new ContactDeveloperDialog();
                    supportFragmentManager2 = fragmentActivity2.getSupportFragmentManager();
                    contactDeveloperDialog.show(supportFragmentManager2, "ContactDeveloperDialog");
                    return;
                }
                ContactWechatDialog contactWechatDialog = new ContactWechatDialog();
                supportFragmentManager2 = fragmentActivity2.getSupportFragmentManager();
                contactWechatDialog.show(supportFragmentManager2, "ContactWechatDialog");
                return;
            case 6:
                MoreSettingActivity moreSettingActivity5 = this.activity;
                Intrinsics.checkNotNullParameter(moreSettingActivity5, str);
                // Only startActivity is inside the try, because it throws when no installed app
                // handles this URI scheme.
                intent = new Intent();
                intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_QQ_GROUP_KEY"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    moreSettingActivity5.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                FragmentActivity fragmentActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(fragmentActivity3, str);
                // This only shows a hint dialog; nothing here logs out or clears stored data.
                LoginOutHintDialog loginOutHintDialog = new LoginOutHintDialog();
                FragmentManager supportFragmentManager3 = fragmentActivity3.getSupportFragmentManager();
                loginOutHintDialog.show(supportFragmentManager3, "LoginOutHintDialog");
                return;
        }
    }
}
