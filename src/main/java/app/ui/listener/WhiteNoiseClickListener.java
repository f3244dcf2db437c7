/*
 * Handles the white-noise picker dialog. Mode 0 pauses audio and closes the dialog. Mode 1 starts
 * downloading the selected sound, or asks for storage permission if it is not granted. Any other
 * mode confirms. Both the download and confirm paths read the item at the dialog's
 * selectedPosition from its adapter; confirm passes that item to the dialog's
 * OnNoiseSelectedListener before closing.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.PermissionUtils;
import com.rq.clock.ui.dialog.OpenPermissionHintDialog;
import com.rq.clock.ui.dialog.WhiteNoiseDialog;
import com.rq.clock.util.MediaPlayerUtil;
import app.model.WhiteNoise;

/**
 * Click listener tied to one WhiteNoiseDialog and one fixed mode.
 */
public final class WhiteNoiseClickListener implements View.OnClickListener {

    public final int mode;
    public final WhiteNoiseDialog dialog;

    public WhiteNoiseClickListener(WhiteNoiseDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // 取消
                WhiteNoiseDialog whiteNoiseDialog = this.dialog;
                Intrinsics.checkNotNullParameter(whiteNoiseDialog, "this$0");
                MediaPlayerUtil.INSTANCE.audioPause();
                whiteNoiseDialog.dismiss();
                break;
            case 1:
                // 选择音频
                WhiteNoiseDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Without the permission, a hint dialog opens as a child of this one and no
                // download starts.
                if (PermissionUtils.isGranted("STORAGE")) {
                    // 有读写权限
                    WhiteNoise item = (WhiteNoise) dialog.getAdapter().getItem(dialog.selectedPosition);
                    // The download is left to the dialog's view model, and the picker stays open.
                    dialog.getViewModel().downloadMusic(item);
                } else {
                    // 跳转到读写权限弹窗
                    new OpenPermissionHintDialog().show(dialog.getChildFragmentManager(), "OpenPermissionHintDialog");
                }
                break;
            default:
                // 确定
                WhiteNoiseDialog confirmingDialog = this.dialog;
                Intrinsics.checkNotNullParameter(confirmingDialog, "this$0");
                // Playback pauses before the selection is reported, whether or not a listener is
                // set.
                MediaPlayerUtil.INSTANCE.audioPause();
                WhiteNoiseDialog.OnNoiseSelectedListener onNoiseSelectedListener = confirmingDialog.listener;
                if (onNoiseSelectedListener != null) {
                    // The item is looked up only when a listener is set; with no listener the
                    // dialog just closes.
                    WhiteNoise chosenNoise = (WhiteNoise) confirmingDialog.getAdapter().getItem(confirmingDialog.selectedPosition);
                    onNoiseSelectedListener.onNoiseSelected(chosenNoise);
                }
                confirmingDialog.dismiss();
                break;
        }
    }
}
