/*
 * Handles the floating-window permission hint dialog. Mode 0 only closes it; any other mode calls
 * the dialog's Callback.onConfirm(), when a callback is set, and then closes it.
 */
package app.ui.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import com.rq.clock.ui.dialog.FloatWindowPermissionDialog;

/**
 * 悬浮窗权限提示弹窗的控件点击事件处理类
 */
public final class FloatWindowPermissionClickListener implements View.OnClickListener {

    public final int mode;
    public final FloatWindowPermissionDialog dialog;

    public FloatWindowPermissionClickListener(FloatWindowPermissionDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // 取消
                DialogFragment dialogFragment = this.dialog;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                break;
            default:
                // 确定
                FloatWindowPermissionDialog floatWindowPermissionDialog = this.dialog;
                Intrinsics.checkNotNullParameter(floatWindowPermissionDialog, "this$0");
                // A missing callback is tolerated; confirm then has the same effect as cancel.
                FloatWindowPermissionDialog.Callback callback = floatWindowPermissionDialog.listener;
                if (callback != null) {
                    callback.onConfirm();
                }
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing.
                floatWindowPermissionDialog.dismiss();
                break;
        }
    }
}
