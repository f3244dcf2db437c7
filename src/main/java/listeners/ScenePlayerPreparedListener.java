package listeners;

import android.media.MediaPlayer;

import com.rq.clock.databinding.FragmentSceneVideoBinding;
import com.rq.clock.ui.fragment.media.SceneVideoFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the scene video once the MediaPlayer is prepared, since MediaPlayer does not allow
 * start() before that.
 */
public final class ScenePlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SceneVideoFragment fragment;

    public ScenePlayerPreparedListener(SceneVideoFragment sceneVideoFragment) {
        this.fragment = sceneVideoFragment;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        SceneVideoFragment sceneVideoFragment = this.fragment;
        int i2 = SceneVideoFragment.EMPTY_ID;
        Intrinsics.checkNotNullParameter(sceneVideoFragment, "this$0");
        FragmentSceneVideoBinding fragmentSceneVideoBinding = sceneVideoFragment.binding;
        if (fragmentSceneVideoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // throw null always throws a NullPointerException, so this branch never goes on with a
            // null binding.
            throw null;
        }
        // View e is set INVISIBLE (4), not GONE (8), so it keeps its space in the layout.
        fragmentSceneVideoBinding.sceneIv.setVisibility(4);
        // muted, looping background video
        mediaPlayer.setVolume(0.0f, 0.0f);
        mediaPlayer.start();
        mediaPlayer.setLooping(true);
        // Mode 1 is scale-to-fit, so the video frame is not cropped.
        mediaPlayer.setVideoScalingMode(1);
    }
}
