/*
 * Receives observed values for the white-noise picker dialog, and the mode fixes what each value
 * is. Mode 0 expects an Integer, shown as a percentage in confirmText. Mode 1 expects a Resource
 * whose status toggles contentLayout. Any other mode expects a new list for the dialog's adapter.
 * On SUCCESS, the item at the dialog's selectedPosition is refreshed and passed to
 * updateSelected().
 */
package app.ui.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import com.rq.clock.R;
import com.rq.clock.databinding.DialogWhiteNoiseBinding;
import com.rq.clock.ui.dialog.WhiteNoiseDialog;
import app.resource.Resource;

import java.util.List;

/**
 * Implements the raw Observer type, so onChanged takes Object and casts it according to mode; a
 * value of the wrong type for the mode throws ClassCastException.
 */
public final class WhiteNoiseObserver implements Observer {

    public final int mode;
    public final WhiteNoiseDialog dialog;

    public WhiteNoiseObserver(WhiteNoiseDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0:
                // 显示百分比
                WhiteNoiseDialog whiteNoiseDialog = this.dialog;
                Integer progress = (Integer) value;
                Intrinsics.checkNotNullParameter(whiteNoiseDialog, "this$0");
                // A null progress value is ignored, and the text keeps its last value.
                if (progress != null) {
                    int it = progress;
                    Intrinsics.stringPlus("initData: ", it);
                    DialogWhiteNoiseBinding dialogWhiteNoiseBinding = whiteNoiseDialog.binding;
                    if (dialogWhiteNoiseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Example: progress 42 becomes the argument "42%" for the
                    // R.string.selectedWhiteNoise format.
                    dialogWhiteNoiseBinding.confirmText.setText(whiteNoiseDialog.getString(R.string.selectedWhiteNoise, it + "%"));
                    break;
                }
                break;
            case 1:
                // 加载状态改变
                WhiteNoiseDialog dialog = this.dialog;
                Resource resource = (Resource) value;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // LOADING shows contentLayout, while ERROR and SUCCESS both hide it.
                switch (resource.status) {
                    case LOADING:
                        DialogWhiteNoiseBinding loadingBinding = dialog.binding;
                        if (loadingBinding != null) {
                            loadingBinding.contentLayout.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    case ERROR:
                        DialogWhiteNoiseBinding errorBinding = dialog.binding;
                        if (errorBinding != null) {
                            errorBinding.contentLayout.setVisibility(View.GONE);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    case SUCCESS:
                        DialogWhiteNoiseBinding successBinding = dialog.binding;
                        if (successBinding != null) {
                            successBinding.contentLayout.setVisibility(View.GONE);
                            // The changed row is redrawn before the same item is passed to
                            // updateSelected(); both use selectedPosition as it stands when this
                            // value arrives.
                            dialog.getAdapter().notifyItemChanged(dialog.selectedPosition);
                            dialog.updateSelected((app.model.WhiteNoise) dialog.getAdapter().getItem(dialog.selectedPosition));
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    // Other status values change nothing.
                    default:
                        break;
                }
                break;
            default:
                // 刷新列表
                WhiteNoiseDialog listDialog = this.dialog;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(listDialog, "this$0");
                // setList replaces the adapter's data with the received list.
                listDialog.getAdapter().setList(list);
                break;
        }
    }
}
