/*
 * Handles the signature screen's clicks by a mode fixed at construction: mode 0 closes the screen,
 * mode 1 opens the download screen, and any other mode opens the signature editor prefilled with
 * the stored signature.
 */
package app.clock.handler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.rq.clock.ui.activity.SignatureActivity;
import com.rq.clock.ui.activity.SlowDownloadActivity;
import com.rq.clock.ui.dialog.SignatureEditDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureClickListener implements View.OnClickListener {
    public final int mode;
    public final SignatureActivity activity;

    public SignatureClickListener(SignatureActivity host, int m) {
        mode = m;
        activity = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SignatureActivity activity = this.activity;
                activity.finish();
                return;
            }
            case 1: {
                SignatureActivity activity = this.activity;
                activity.startActivity(new Intent(activity, SlowDownloadActivity.class));
                return;
            }
            default: {
                SignatureActivity activity = this.activity;
                // The saved text comes from the SkinModelsignature key, with a fixed default line
                // when nothing has been saved yet.
                String signature = SPUtils.getInstance().getString("SkinModelsignature", "人生如逆旅，我亦是行人");
                Intrinsics.stringPlus("getCurrentSignature: ", signature);
                Bundle bundle = new Bundle();
                // The editor reads the current text from the signature argument, and its callback
                // goes back to this activity.
                bundle.putString("signature", signature);
                SignatureEditDialog dialog = new SignatureEditDialog();
                dialog.setArguments(bundle);
                dialog.show(activity.getSupportFragmentManager(), "SignatureEditDialog");
                SignatureEditCallback callback = new SignatureEditCallback(activity);
                dialog.listener = callback;
            }
        }
    }
}
