/*
 * Handles clicks in the media selection dialog, whose binding holds a scene-video title and
 * indicator, a white-noise title and indicator, and a ViewPager. Mode 0 pauses the shared
 * MediaPlayerUtil player and closes the dialog, and mode 1 hands off to the dialog's resetTabs().
 * Any other mode switches to the scene video side: it pauses audio, restyles both titles and
 * indicators through the binding, and moves the ViewPager to page 1.
 */
package app.ui.listener;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.rq.clock.databinding.DialogMediaSelectBinding;
import com.rq.clock.ui.dialog.MediaSelectDialog;
import com.rq.clock.util.MediaPlayerUtil;

/**
 * Click listener tied to one MediaSelectDialog and one fixed mode.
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
                // Pausing before dismiss keeps playback started in the dialog from continuing once
                // it closes.
                MediaPlayerUtil.INSTANCE.audioPause();
                mediaSelectDialog.dismiss();
                break;
            case 1:
                MediaSelectDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Resetting is left entirely to the dialog; this branch neither pauses audio nor
                // touches the binding here.
                dialog.resetTabs();
                break;
            default:
                // 切换tab
                MediaSelectDialog sceneTabDialog = this.dialog;
                Intrinsics.checkNotNullParameter(sceneTabDialog, "this$0");
                // Audio is paused before the view changes, as with cancel.
                MediaPlayerUtil.INSTANCE.audioPause();
                // Each step below reads the binding again and throws if it was never set, so a
                // missing binding fails at the first step, before any view changes.
                DialogMediaSelectBinding sceneIndicatorBinding = sceneTabDialog.binding;
                if (sceneIndicatorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                sceneIndicatorBinding.sceneVideoIndicator.setVisibility(View.VISIBLE);
                DialogMediaSelectBinding noiseIndicatorBinding = sceneTabDialog.binding;
                if (noiseIndicatorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // INVISIBLE rather than GONE keeps the hidden indicator's space in the layout, so
                // the header row does not shift.
                noiseIndicatorBinding.whiteNoiseIndicator.setVisibility(View.INVISIBLE);
                DialogMediaSelectBinding sceneColorBinding = sceneTabDialog.binding;
                if (sceneColorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // -1 is the ARGB int 0xFFFFFFFF, opaque white, and style 1 below is Typeface.BOLD.
                sceneColorBinding.sceneVideoTitle.setTextColor(-1);
                DialogMediaSelectBinding sceneTypefaceBinding = sceneTabDialog.binding;
                if (sceneTypefaceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                sceneTypefaceBinding.sceneVideoTitle.setTypeface(Typeface.defaultFromStyle(1));
                DialogMediaSelectBinding noiseColorBinding = sceneTabDialog.binding;
                if (noiseColorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The inactive title gets the fixed color #bababa and style 0, which is
                // Typeface.NORMAL.
                noiseColorBinding.whiteNoiseTitle.setTextColor(Color.parseColor("#bababa"));
                DialogMediaSelectBinding noiseTypefaceBinding = sceneTabDialog.binding;
                if (noiseTypefaceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                noiseTypefaceBinding.whiteNoiseTitle.setTypeface(Typeface.defaultFromStyle(0));
                DialogMediaSelectBinding pagerBinding = sceneTabDialog.binding;
                if (pagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Page 1 is the second page, since pager pages count from 0.
                pagerBinding.viewPager.setCurrentItem(1);
                break;
        }
    }
}
