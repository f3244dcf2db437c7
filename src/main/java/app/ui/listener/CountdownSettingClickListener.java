/*
 * Handles the countdown-setting dialog's clicks, chosen by mode. Mode 0 closes the dialog, and
 * mode 1 opens a WhiteNoiseDialog as a child of this dialog. Any other mode validates the chosen
 * duration: it reads the selected strings of the hour, minute and second pickers, parses them, and
 * closes the dialog only when the total is at least one second. Otherwise, or when a value does
 * not parse, it shows the R.string.defaultCountdownSettingHint toast and stays open.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.R;
import com.rq.clock.databinding.DialogCountdownSettingBinding;
import com.rq.clock.ui.dialog.CountdownSettingDialog;
import com.rq.clock.ui.dialog.WhiteNoiseDialog;

/**
 * 倒计时时间设置弹窗控件点击事件监听类
 */
public final class CountdownSettingClickListener implements View.OnClickListener {

    public final int mode;
    public final CountdownSettingDialog dialog;

    public CountdownSettingClickListener(CountdownSettingDialog dialog, int mode) {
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
            case 1:
                // 选择白噪音
                CountdownSettingDialog countdownSettingDialog = this.dialog;
                Intrinsics.checkNotNullParameter(countdownSettingDialog, "this$0");
                // The child dialog receives an "audioName" argument holding the fixed text "无".
                Bundle data = new Bundle();
                data.putString("audioName", "无");
                WhiteNoiseDialog whiteNoiseDialog = new WhiteNoiseDialog();
                whiteNoiseDialog.setArguments(data);
                // Shown through the child fragment manager, so the picker is owned by this
                // settings dialog's fragment.
                whiteNoiseDialog.show(countdownSettingDialog.getChildFragmentManager(), "SelectWhiteNoiseDialog");
                // The listener is set right after show() and is built around the settings dialog.
                whiteNoiseDialog.listener = new WhiteNoiseSelectionListener(countdownSettingDialog);
                break;
            default:
                // 确定
                CountdownSettingDialog confirmingDialog = this.dialog;
                Intrinsics.checkNotNullParameter(confirmingDialog, "this$0");
                // Each binding read throws if the dialog's binding was never set.
                DialogCountdownSettingBinding hourBinding = confirmingDialog.binding;
                if (hourBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String hourText = hourBinding.hourPicker.getSelectedData();
                DialogCountdownSettingBinding minuteBinding = confirmingDialog.binding;
                if (minuteBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String minuteText = minuteBinding.minutePicker.getSelectedData();
                DialogCountdownSettingBinding secondBinding = confirmingDialog.binding;
                if (secondBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String secondText = secondBinding.secondPicker.getSelectedData();
                try {
                    int hour = Integer.parseInt(hourText);
                    int minute = Integer.parseInt(minuteText);
                    int second = Integer.parseInt(secondText);
                    // Example: pickers at 0, 0 and 0 give 0 ms, which is below 1, so the toast
                    // shows. Pickers at 0, 0 and 1 give 1000 ms, and the dialog closes.
                    if (((long) ((hour * 60 * 60) + (minute * 60) + second)) * 1000 < 1) {
                        ToastUtils.showShort(confirmingDialog.getString(R.string.defaultCountdownSettingHint), new Object[0]);
                    } else {
                        confirmingDialog.dismiss();
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(confirmingDialog.getString(R.string.defaultCountdownSettingHint), new Object[0]);
                }
                // return ends onClick just as break would, since nothing follows the switch.
                return;
        }
    }
}
