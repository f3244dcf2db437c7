/*
 * Handles clicks in the VIP hint dialog by action code: 0 closes it, 1 runs the dialog's confirm
 * callback and closes, and any other code starts OpenVipActivity before closing.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.rq.clock.ui.activity.OpenVipActivity;
import com.rq.clock.ui.dialog.OpenVipHintDialog;

import app.session.UserSession;

public final class OpenVipHintClickListener implements View.OnClickListener {
    public final OpenVipHintDialog dialog;

    public final int action;

    public OpenVipHintClickListener(OpenVipHintDialog openVipHintDialog, int i) {
        this.action = i;
        this.dialog = openVipHintDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                // A user who is already VIP skips the callback, so confirm then only closes the
                // dialog; an unset callback is also skipped.
                if (!UserSession.INSTANCE.isVip()) {
                    OpenVipHintDialog.VipHintListener callback = this.dialog.getListener();
                    if (callback != null) {
                        callback.onConfirm();
                    }
                }
                this.dialog.dismiss();
                return;
            default:
                this.dialog.startActivity(new Intent(this.dialog.requireContext(), OpenVipActivity.class));
                this.dialog.dismiss();
                break;
        }
    }
}
