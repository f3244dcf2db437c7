/*
 * Reacts to a MediaPlayer becoming prepared by hiding the fragment's still scene image and
 * starting the video muted, looping and scaled to fit. The fragment's binding must already be set
 * when preparation completes, or an UninitializedPropertyAccessException is thrown.
 */
package listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.rq.clock.databinding.FragmentSceneVideoBinding;
import com.rq.clock.ui.fragment.media.SceneVideoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScenePlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SceneVideoFragment fragment;

    public ScenePlayerPreparedListener(SceneVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        FragmentSceneVideoBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // sceneIv is set INVISIBLE (4), not GONE (8), so it keeps its space in the layout.
        binding.sceneIv.setVisibility(View.INVISIBLE);
        // muted, looping background video
        mediaPlayer.setVolume(0.0f, 0.0f);
        mediaPlayer.start();
        mediaPlayer.setLooping(true);
        // Scale-to-fit stretches the video to the surface without keeping its aspect ratio.
        mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
    }
}
