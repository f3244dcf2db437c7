/*
 * Turns clicks in the signature-edit dialog into either a plain close for action 0 or a save that
 * reads the typed text and passes it to the dialog's listener before closing.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.rq.clock.databinding.DialogSignatureEditBinding;
import com.rq.clock.ui.dialog.SignatureEditDialog;

public final class SignatureEditClickListener implements View.OnClickListener {
    public final SignatureEditDialog dialog;

    public final int action;

    public SignatureEditClickListener(SignatureEditDialog dialog, int action) {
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
                // Any action other than 0 confirms. The entered text is read once and handed to
                // the callback untrimmed; an empty text only closes the dialog.
                DialogSignatureEditBinding binding = this.dialog.binding;
                String signature = binding.inputEdit.getText().toString();
                if (TextUtils.isEmpty(signature)) {
                    this.dialog.dismiss();
                    return;
                }
                // The listener is optional; without one a non-empty text is dropped and the dialog
                // still closes.
                SignatureEditDialog.SignatureListener callback = this.dialog.listener;
                if (callback != null) {
                    callback.onSignatureSaved(signature);
                }
                this.dialog.dismiss();
                break;
        }
    }
}
