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

import kotlin.jvm.internal.Intrinsics;

import app.session.UserSession;

import java.util.Objects;

/**
 * One listener class serves three buttons of SceneVideoFragment. type 0 downloads the selected
 * scene, 1 confirms it, and any other value resets to the default scene.
 */
public final class SceneVideoClickListener implements View.OnClickListener {
    // selects which click handler runs
    public final int type;
    public final SceneVideoFragment fragment;

    public SceneVideoClickListener(SceneVideoFragment sceneVideoFragment, int i2) {
        this.type = i2;
        this.fragment = sceneVideoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cases 0 and 1 do nothing when no scene is selected.
        switch (this.type) {
            case 0:
                SceneVideoFragment sceneVideoFragment = this.fragment;
                int i2 = SceneVideoFragment.EMPTY_ID;
                Intrinsics.checkNotNullParameter(sceneVideoFragment, "this$0");
                SceneVideo sceneVideo = sceneVideoFragment.selectedScene;
                if (sceneVideo != null) {
                    SceneVideoViewModel sceneViewModel = sceneVideoFragment.getSceneViewModel();
                    Objects.requireNonNull(sceneViewModel);
                    // The loading state is reset before the download job is launched, so observers
                    // start from a fresh state for this download.
                    sceneViewModel.loadingState.setLoading();
                    new DownloadVideoJob(sceneVideo, sceneViewModel).launchIn(ViewModelKt.getViewModelScope(sceneViewModel));
                    return;
                }
                return;
            case 1:
                SceneVideoFragment sceneVideoFragment2 = this.fragment;
                int i3 = SceneVideoFragment.EMPTY_ID;
                Intrinsics.checkNotNullParameter(sceneVideoFragment2, "this$0");
                SceneVideo sceneVideo2 = sceneVideoFragment2.selectedScene;
                if (sceneVideo2 != null) {
                    // A VIP scene for a non-VIP user opens the hint dialog and stops there,
                    // leaving the selection unchanged.
                    if (sceneVideo2.isVip() && !UserSession.INSTANCE.isVip()) {
                        OpenVipHintDialog openVipHintDialog = new OpenVipHintDialog();
                        openVipHintDialog.show(sceneVideoFragment2.getChildFragmentManager(), "OpenVipHintDialog");
                        openVipHintDialog.setListener(new SceneVipHintListener(sceneVideoFragment2));
                        return;
                    }
                    MediaViewModel value = sceneVideoFragment2.getMediaViewModel();
                    Objects.requireNonNull(value);
                    // selectedMedia is set synchronously before the select event is posted, so
                    // whoever handles the event can already read the new scene.
                    value.selectedMedia.setValue(sceneVideo2);
                    sceneVideoFragment2.getMediaSelectViewModel().selectEvent.postValue(Boolean.TRUE);
                    return;
                }
                return;
            default:
                SceneVideoFragment sceneVideoFragment3 = this.fragment;
                int i4 = SceneVideoFragment.EMPTY_ID;
                Intrinsics.checkNotNullParameter(sceneVideoFragment3, "this$0");
                // Any type other than 0 or 1 lands here.
                sceneVideoFragment3.showEmptyState();
                sceneVideoFragment3.getMediaViewModel().selectedMedia.setValue(SceneVideoProvider.INSTANCE.getDefaultSceneVideo());
                return;
        }
    }
}
