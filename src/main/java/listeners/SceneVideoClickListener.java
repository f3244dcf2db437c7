/*
 * Handles clicks on the scene-video screen, with the type given at construction choosing one of
 * three actions. Type 0 starts downloading the selected scene through the scene view model. Type 1
 * applies the selected scene, or opens the VIP prompt when the scene is VIP-only and the user is
 * not VIP. Any other type shows the empty state and resets the selection to the provider's default
 * scene. Types 0 and 1 do nothing when no scene is selected.
 */
package listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.rq.clock.ui.dialog.OpenVipHintDialog;
import com.rq.clock.ui.fragment.media.SceneVideoFragment;
import com.rq.clock.viewmodel.MediaSelectViewModel;
import com.rq.clock.viewmodel.MediaViewModel;
import com.rq.clock.viewmodel.SceneVideoViewModel;

import app.countdown.DownloadVideoJob;
import app.model.SceneVideo;
import app.provider.SceneVideoProvider;

import app.session.UserSession;

import java.util.Objects;

public final class SceneVideoClickListener implements View.OnClickListener {
    // selects which click handler runs
    public final int type;
    public final SceneVideoFragment fragment;

    public SceneVideoClickListener(SceneVideoFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SceneVideo sceneVideo = fragment.selectedScene;
                if (sceneVideo != null) {
                    SceneVideoViewModel sceneViewModel = fragment.getSceneViewModel();
                    Objects.requireNonNull(sceneViewModel);
                    // The loading state is set before the job is launched, so it is already in
                    // place when the job begins its work.
                    sceneViewModel.loadingState.setLoading();
                    // The job runs in the view model's scope, so it is cancelled when that view
                    // model is cleared rather than when the fragment's view goes away.
                    new DownloadVideoJob(sceneVideo, sceneViewModel).launchIn(ViewModelKt.getViewModelScope(sceneViewModel));
                    return;
                }
                return;
            case 1:
                SceneVideo sceneVideo2 = fragment.selectedScene;
                if (sceneVideo2 != null) {
                    if (sceneVideo2.isVip() && !UserSession.INSTANCE.isVip()) {
                        OpenVipHintDialog openVipHintDialog = new OpenVipHintDialog();
                        openVipHintDialog.show(fragment.getChildFragmentManager(), "OpenVipHintDialog");
                        openVipHintDialog.setListener(new SceneVipHintListener(fragment));
                        return;
                    }
                    MediaViewModel mediaViewModel = fragment.getMediaViewModel();
                    Objects.requireNonNull(mediaViewModel);
                    mediaViewModel.selectedMedia.setValue(sceneVideo2);
                    // selectedMedia is updated synchronously with setValue before selectEvent is
                    // posted, so by the time postValue delivers the event on the main thread, the
                    // new scene is already stored.
                    fragment.getMediaSelectViewModel().selectEvent.postValue(Boolean.TRUE);
                    return;
                }
                return;
            default:
                fragment.showEmptyState();
                fragment.getMediaViewModel().selectedMedia.setValue(SceneVideoProvider.INSTANCE.getDefaultSceneVideo());
                return;
        }
    }
}
