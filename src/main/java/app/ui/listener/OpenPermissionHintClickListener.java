/*
 * Handles the permission-hint dialog: action 0 just closes it, and any other action opens this
 * app's details page in system settings, then closes the dialog.
 */
package app.ui.listener;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.rq.clock.ui.dialog.OpenPermissionHintDialog;

public final class OpenPermissionHintClickListener implements View.OnClickListener {
    public final OpenPermissionHintDialog dialog;

    public final int action;

    public OpenPermissionHintClickListener(OpenPermissionHintDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                // Settings opens as a separate screen, so the dialog is dismissed right after.
                PermissionUtils.launchAppDetailsSettings();
                this.dialog.dismiss();
                break;
        }
    }
}
