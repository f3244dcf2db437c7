/*
 * Routes clicks in the more-tools dialog by an integer action code fixed when the listener is
 * built. Codes 0 and 1 only close the dialog, and codes 2 to 8 each start one activity from the
 * dialog's context and then close it. Any other code copies a configured text to the clipboard,
 * shows a toast and, after a delay, launches another app by package name before closing. One
 * instance is bound per button, all sharing the same dialog reference.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.databinding.DialogMoreToolBinding;
import com.rq.clock.ui.activity.CountdownDayActivity;
import com.rq.clock.ui.activity.CountdownSettingActivity;
import com.rq.clock.ui.activity.DesktopWidgetActivity;
import com.rq.clock.ui.activity.QuadeRioActivity;
import com.rq.clock.ui.activity.HealthHelperActivity;
import com.rq.clock.ui.activity.SlowDownloadActivity;
import com.rq.clock.ui.activity.TimerActivity;
import com.rq.clock.ui.dialog.MoreToolDialog;

import app.provider.AppConfigProvider;

public final class MoreToolDialogClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick, so one class serves every button of the dialog.
     */
    public final int action;
    public final MoreToolDialog dialog;

    public MoreToolDialogClickListener(MoreToolDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                // The activity is started while the dialog is still attached, because
                // requireContext throws once the fragment has no context.
                this.dialog.startActivity(new Intent(this.dialog.requireContext(), TimerActivity.class));
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.startActivity(new Intent(this.dialog.requireContext(), CountdownSettingActivity.class));
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.startActivity(new Intent(this.dialog.requireContext(), HealthHelperActivity.class));
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.startActivity(new Intent(this.dialog.requireContext(), CountdownDayActivity.class));
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.startActivity(new Intent(this.dialog.requireContext(), DesktopWidgetActivity.class));
                this.dialog.dismiss();
                return;
            case 7:
                this.dialog.startActivity(new Intent(this.dialog.requireContext(), SlowDownloadActivity.class));
                this.dialog.dismiss();
                return;
            case 8:
                this.dialog.startActivity(new Intent(this.dialog.requireContext(), QuadeRioActivity.class));
                this.dialog.dismiss();
                return;
            // Reached by every code outside 0 to 8, negative ones included.
            default:
                ClipboardUtils.copyText(AppConfigProvider.INSTANCE.getClipboardText());
                ToastUtils.showShort("\u6b63\u5728\u6253\u5f00\u6296\u97f3\u6a71\u7a97 \u8c22\u8c22\u652f\u6301~",
                        new Object[0]);
                // One second later, so the toast can be seen first, Douyin opens (it reads the
                // copied text) and the dialog closes
                DialogMoreToolBinding binding = this.dialog.binding;
                // The runnable runs on the main thread through the root view's handler; the dialog
                // stays open for the whole second and is only dismissed after the launch call.
                binding.getRoot().postDelayed(() -> {
                    AppUtils.launchApp("com.ss.android.ugc.aweme");
                    this.dialog.dismiss();
                }, 1000L);
                return;
        }
    }
}
