/*
 * Handles the WeChat contact dialog's buttons. Mode 0 copies the shown account text to the
 * clipboard and then opens the WeChat app through the shared WeixinAuth.api instance; any other
 * mode closes the dialog.
 */
package app.ui.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ClipboardUtils;
import com.rq.clock.databinding.DialogContactWechatBinding;
import com.rq.clock.ui.dialog.ContactWechatDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import app.media.WeixinAuth;

/**
 * Click listener tied to one ContactWechatDialog and one fixed mode.
 */
public final class ContactWechatClickListener implements View.OnClickListener {

    public final int mode;
    public final ContactWechatDialog dialog;

    public ContactWechatClickListener(ContactWechatDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // 复制账号并打开微信
                ContactWechatDialog contactWechatDialog = this.dialog;
                Intrinsics.checkNotNullParameter(contactWechatDialog, "this$0");
                DialogContactWechatBinding dialogContactWechatBinding = contactWechatDialog.binding;
                if (dialogContactWechatBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The copy happens before the SDK check, so the account is on the clipboard even
                // if opening WeChat then fails.
                ClipboardUtils.copyText(dialogContactWechatBinding.accountText.getText().toString());
                IWXAPI iwxapi = WeixinAuth.api;
                // WeixinAuth.api must be set before this click; otherwise a RuntimeException
                // escapes onClick.
                if (iwxapi == null) {
                    throw new RuntimeException("微信SDK未初始化");
                }
                // This branch leaves the dialog open.
                iwxapi.openWXApp();
                break;
            default:
                DialogFragment dialogFragment = this.dialog;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                break;
        }
    }
}
