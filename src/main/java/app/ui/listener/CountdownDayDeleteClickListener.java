/*
 * Handles the countdown-day delete dialog. Modes 0 and 1 only close it. Any other mode confirms by
 * calling the dialog's ConfirmListener, when one is set, and then closes it.
 */
package app.ui.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import com.rq.clock.ui.dialog.CountdownDayDeleteDialog;

/**
 * 倒数日删除弹窗控件点击事件监听类
 */
public final class CountdownDayDeleteClickListener implements View.OnClickListener {

    public final int mode;
    public final CountdownDayDeleteDialog dialog;

    public CountdownDayDeleteClickListener(CountdownDayDeleteDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 and 1 have the same effect: dismissal with no callback.
        switch (this.mode) {
            case 0:
                // 取消
                DialogFragment dialogFragment = this.dialog;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                break;
            case 1:
                // 关闭
                DialogFragment dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            default:
                // 确定
                CountdownDayDeleteDialog countdownDayDeleteDialog = this.dialog;
                Intrinsics.checkNotNullParameter(countdownDayDeleteDialog, "this$0");
                CountdownDayDeleteDialog.ConfirmListener confirmListener = countdownDayDeleteDialog.listener;
                // A null listener is allowed; the dialog still closes and no confirm callback
                // runs.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                // The callback runs first, while the dialog is still shown, and dismissal always
                // follows in this branch.
                countdownDayDeleteDialog.dismiss();
                break;
        }
    }
}
