package app.ui.listener;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.rq.clock.databinding.DialogMediaSelectBinding;
import com.rq.clock.ui.dialog.MediaSelectDialog;
import com.rq.clock.util.MediaPlayerUtil;

/**
 * Mode 0 cancels, mode 1 resets the tabs, and any other mode switches to the scene-video tab.
 */
public final class MediaSelectClickListener implements View.OnClickListener {

    public final int mode;
    public final MediaSelectDialog dialog;

    public MediaSelectClickListener(MediaSelectDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // 取消
                MediaSelectDialog mediaSelectDialog = this.dialog;
                Intrinsics.checkNotNullParameter(mediaSelectDialog, "this$0");
                // Audio is paused on cancel and on a tab switch, but not when the tabs are reset.
                MediaPlayerUtil.INSTANCE.audioPause();
                mediaSelectDialog.dismiss();
                break;
            case 1:
                MediaSelectDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.resetTabs();
                break;
            default:
                // 切换tab
                MediaSelectDialog mediaSelectDialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(mediaSelectDialog2, "this$0");
                MediaPlayerUtil.INSTANCE.audioPause();
                DialogMediaSelectBinding dialogMediaSelectBinding = mediaSelectDialog2.binding;
                if (dialogMediaSelectBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dialogMediaSelectBinding.sceneVideoIndicator.setVisibility(View.VISIBLE);
                DialogMediaSelectBinding dialogMediaSelectBinding2 = mediaSelectDialog2.binding;
                if (dialogMediaSelectBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab row does not
                // shift.
                dialogMediaSelectBinding2.whiteNoiseIndicator.setVisibility(View.INVISIBLE);
                DialogMediaSelectBinding dialogMediaSelectBinding3 = mediaSelectDialog2.binding;
                if (dialogMediaSelectBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // -1 is the colour int 0xFFFFFFFF, opaque white. The active tab is drawn white and
                // bold (style 1); the other becomes grey and normal (style 0).
                dialogMediaSelectBinding3.sceneVideoTitle.setTextColor(-1);
                DialogMediaSelectBinding dialogMediaSelectBinding4 = mediaSelectDialog2.binding;
                if (dialogMediaSelectBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dialogMediaSelectBinding4.sceneVideoTitle.setTypeface(Typeface.defaultFromStyle(1));
                DialogMediaSelectBinding dialogMediaSelectBinding5 = mediaSelectDialog2.binding;
                if (dialogMediaSelectBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dialogMediaSelectBinding5.whiteNoiseTitle.setTextColor(Color.parseColor("#bababa"));
                DialogMediaSelectBinding dialogMediaSelectBinding6 = mediaSelectDialog2.binding;
                if (dialogMediaSelectBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dialogMediaSelectBinding6.whiteNoiseTitle.setTypeface(Typeface.defaultFromStyle(0));
                DialogMediaSelectBinding dialogMediaSelectBinding7 = mediaSelectDialog2.binding;
                if (dialogMediaSelectBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The tab styling above must agree with the pager page selected here, index 1.
                dialogMediaSelectBinding7.viewPager.setCurrentItem(1);
                break;
        }
    }
}
