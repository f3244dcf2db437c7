/*
 * Handles the countdown-day hint dialog's buttons; every mode, cancel or close, just dismisses the
 * dialog.
 */
package app.ui.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import com.rq.clock.ui.dialog.CountdownDayHintDialog;

/**
 * 倒数日提示弹窗控件点击事件监听类
 */
public final class CountdownDayHintClickListener implements View.OnClickListener {

    public final int mode;
    public final CountdownDayHintDialog dialog;

    public CountdownDayHintClickListener(CountdownDayHintDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Any mode value ends in dismiss(), so an unexpected mode still closes the dialog.
        switch (this.mode) {
            case 0:
                // 取消
                DialogFragment dialogFragment = this.dialog;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                break;
            default:
                // 关闭
                DialogFragment dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
        }
    }
}
