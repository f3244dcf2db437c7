/*
 * Handles the free VIP hint dialog's buttons. Modes 0 and 1 only dismiss it; any other mode calls
 * the dialog's Callback.onConfirm(), if one is set, before dismissing.
 */
package app.ui.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import com.rq.clock.ui.dialog.FreeVipHintDialog;

/**
 * 免费会员赠送提示弹窗控件点击事件处理类
 */
public final class FreeVipHintClickListener implements View.OnClickListener {

    public final int mode;
    public final FreeVipHintDialog dialog;

    public FreeVipHintClickListener(FreeVipHintDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 and 1 have the same effect, and neither runs the callback.
        switch (this.mode) {
            case 0:
                // 我知道了
                DialogFragment dialogFragment = this.dialog;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                break;
            case 1:
                // 关闭
                DialogFragment closingDialog = this.dialog;
                Intrinsics.checkNotNullParameter(closingDialog, "this$0");
                closingDialog.dismiss();
                break;
            default:
                // 确定
                FreeVipHintDialog freeVipHintDialog = this.dialog;
                Intrinsics.checkNotNullParameter(freeVipHintDialog, "this$0");
                FreeVipHintDialog.Callback callback = freeVipHintDialog.listener;
                // With no callback set, confirm is just a dismissal.
                if (callback != null) {
                    callback.onConfirm();
                }
                // Runs every time this branch is taken, after the callback has returned.
                freeVipHintDialog.dismiss();
                break;
        }
    }
}
