package app.ui.listener;

import android.view.View;

import com.rq.clock.ui.dialog.WarmPromptDialog;

/**
 * Action 0 reports cancel (onReject) and any other code reports confirm (onAgree). The listener
 * may be unset, and the dialog closes after it in both cases.
 */
public final class WarmPromptClickListener implements View.OnClickListener {
    public final WarmPromptDialog dialog;

    public final int action;

    public WarmPromptClickListener(WarmPromptDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                WarmPromptDialog.WarmPromptListener listener = this.dialog.getListener();
                if (listener != null) {
                    listener.onReject();
                }
                this.dialog.dismiss();
                return;
            }
            default: {
                WarmPromptDialog.WarmPromptListener listener = this.dialog.getListener();
                if (listener != null) {
                    listener.onAgree();
                }
                this.dialog.dismiss();
                break;
            }
        }
    }
}
