/*
 * Handles the login dialog: mode 0 closes it, mode 1 starts WeChat login, and any other mode
 * starts QQ login. Both login paths first require the agreement checkbox in the dialog's binding
 * to be ticked. If it is not, a long R.string.agreeHint toast is shown and nothing else happens.
 * WeChat login sends an auth request through the shared WeixinAuth.api, while QQ login opens
 * QqEnterActivity for a result; neither login path closes the dialog.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.R;
import com.rq.clock.databinding.DialogLoginBinding;
import com.rq.clock.ui.dialog.LoginDialog;
import com.rq.clock.ui.qqapi.QqEnterActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import app.media.WeixinAuth;

/**
 * 登录弹窗的控件点击事件处理类
 */
public final class LoginClickListener implements View.OnClickListener {

    public final int mode;
    public final LoginDialog dialog;

    public LoginClickListener(LoginDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // 关闭
                DialogFragment dialogFragment = this.dialog;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                break;
            case 1:
                // 微信登录
                LoginDialog loginDialog = this.dialog;
                Intrinsics.checkNotNullParameter(loginDialog, "this$0");
                // The binding is read anew for each use and throws if it was never set.
                DialogLoginBinding wechatBinding = loginDialog.binding;
                if (wechatBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.stringPlus("initView: ", Boolean.valueOf(wechatBinding.agreeCheckBox.isChecked()));
                DialogLoginBinding wechatCheckBinding = loginDialog.binding;
                if (wechatCheckBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (!wechatCheckBinding.agreeCheckBox.isChecked()) {
                    ToastUtils.showLong(R.string.agreeHint);
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    // Requests the snsapi_userinfo scope with the fixed state value "none"; the
                    // reply arrives through the WeChat SDK, not through this method.
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    IWXAPI iwxapi = WeixinAuth.api;
                    // Throws if the SDK API was not set up before this click.
                    Intrinsics.checkNotNull(iwxapi);
                    iwxapi.sendReq(req);
                    break;
                }
                break;
            default:
                // QQ登录
                LoginDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                DialogLoginBinding qqBinding = dialog.binding;
                if (qqBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.stringPlus("initView: ", Boolean.valueOf(qqBinding.agreeCheckBox.isChecked()));
                DialogLoginBinding qqCheckBinding = dialog.binding;
                if (qqCheckBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (!qqCheckBinding.agreeCheckBox.isChecked()) {
                    ToastUtils.showLong(R.string.agreeHint);
                } else {
                    // Started from the dialog fragment with request code 1002, so the result comes
                    // back to that fragment's onActivityResult, where the code identifies this
                    // request.
                    dialog.startActivityForResult(new Intent(dialog.requireContext(), QqEnterActivity.class), 1002);
                    break;
                }
                break;
        }
    }
}
