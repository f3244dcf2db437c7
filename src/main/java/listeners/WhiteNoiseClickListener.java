/*
 * Handles clicks on the white-noise screen, with the constructor's type choosing the action. Type
 * 0 asks the view model to download the selected sound. Type 1 applies it as current media, or
 * opens the VIP prompt when the sound is VIP-only and the user is not VIP. Any other type shows
 * the loading state and falls back to the provider's default sound. Types 0 and 1 do nothing
 * without a selection.
 */
package listeners;

import android.view.View;

import com.rq.clock.ui.dialog.OpenVipHintDialog;
import com.rq.clock.ui.fragment.media.WhiteNoiseFragment;
import com.rq.clock.util.MediaPlayerUtil;
import com.rq.clock.viewmodel.MediaSelectViewModel;
import com.rq.clock.viewmodel.MediaViewModel;

import app.model.WhiteNoise;
import app.provider.WhiteNoiseProvider;

import app.session.UserSession;

import java.util.Objects;

public final class WhiteNoiseClickListener implements View.OnClickListener {
    // selects which click handler runs
    public final int type;
    public final WhiteNoiseFragment fragment;

    public WhiteNoiseClickListener(WhiteNoiseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                WhiteNoise whiteNoise = fragment.selected;
                if (whiteNoise != null) {
                    fragment.getViewModel().downloadMusic(whiteNoise);
                    return;
                }
                return;
            case 1:
                WhiteNoise whiteNoise2 = fragment.selected;
                if (whiteNoise2 != null) {
                    if (whiteNoise2.isVip() && !UserSession.INSTANCE.isVip()) {
                        OpenVipHintDialog openVipHintDialog = new OpenVipHintDialog();
                        openVipHintDialog.show(fragment.getChildFragmentManager(), "OpenVipHintDialog");
                        openVipHintDialog.setListener(new WhiteNoiseVipHintListener(fragment));
                        return;
                    }
                    // Audio playing through MediaPlayerUtil is paused before the new sound becomes
                    // current media.
                    MediaPlayerUtil.INSTANCE.audioPause();
                    MediaViewModel mediaViewModel = fragment.getMediaViewModel();
                    Objects.requireNonNull(mediaViewModel);
                    mediaViewModel.currentMedia.setValue(whiteNoise2);
                    // currentMedia is set synchronously before selectEvent is posted, so the
                    // event's observers find the new sound already stored.
                    fragment.getMediaSelectViewModel().selectEvent.postValue(Boolean.TRUE);
                    return;
                }
                return;
            default:
                fragment.showLoadingState();
                // Unlike type 1, the default sound is applied without pausing audio or posting
                // selectEvent.
                fragment.getMediaViewModel().currentMedia.setValue(WhiteNoiseProvider.INSTANCE.getDefaultWhiteNoise());
                return;
        }
    }
}
