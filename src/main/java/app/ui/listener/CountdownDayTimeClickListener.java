/*
 * Handles the countdown-day date picker dialog: mode 0 closes it, and any other mode confirms the
 * picked date. Confirm rejects years before 1921 with a toast. Otherwise it turns the dialog's
 * selected year, month and day into epoch milliseconds and hands them to its
 * OnTimeSelectedListener before closing.
 */
package app.ui.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.R;
import com.rq.clock.ui.dialog.CountdownDayTimeDialog;

/**
 * 倒数日日期选择弹窗控件点击事件监听类
 */
public final class CountdownDayTimeClickListener implements View.OnClickListener {

    public final int mode;
    public final CountdownDayTimeDialog dialog;

    public CountdownDayTimeClickListener(CountdownDayTimeDialog dialog, int mode) {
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
                CountdownDayTimeDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Example: a selected year of 1920 shows R.string.selectedTimeHint and breaks out,
                // so the dialog stays open and no listener runs.
                if (dialog.selectedYear < 1921) {
                    ToastUtils.showShort(R.string.selectedTimeHint);
                    break;
                }
                // Example: year 2024, month 5 and day 9 give the string "2024-05-9", which
                // TimeUtils parses with the pattern yyyy-MM-dd.
                long millis = TimeUtils.string2Millis(dialog.selectedYear + "-0" + dialog.selectedMonth + "-" + dialog.selectedDay, "yyyy-MM-dd");
                CountdownDayTimeDialog.OnTimeSelectedListener onTimeSelectedListener = dialog.timeListener;
                // With no listener, the date is still computed and the dialog is only dismissed.
                if (onTimeSelectedListener != null) {
                    onTimeSelectedListener.onTimeSelected(millis);
                }
                dialog.dismiss();
                break;
        }
    }
}
