package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.rq.clock.databinding.DialogSignatureEditBinding;
import com.rq.clock.ui.dialog.SignatureEditDialog;

public final class SignatureEditClickListener implements View.OnClickListener {
    public final SignatureEditDialog dialog;

    public final int action;

    public SignatureEditClickListener(SignatureEditDialog signatureEditDialog, int i) {
        this.action = i;
        this.dialog = signatureEditDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                // Any action other than 0 confirms. The entered text is read once and handed to
                // the callback untrimmed.
                DialogSignatureEditBinding binding = this.dialog.binding;
                String signature = binding.etSignature.getText().toString();
                if (TextUtils.isEmpty(signature)) {
                    this.dialog.dismiss();
                }
                // The callback may be unset, and the dialog is dismissed after it returns.
                SignatureEditDialog.Callback callback = this.dialog.callback;
                if (callback != null) {
                    callback.onConfirm(signature);
                }
                this.dialog.dismiss();
                break;
        }
    }
}
