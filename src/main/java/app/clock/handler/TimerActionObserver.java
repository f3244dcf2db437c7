/*
 * Handles values observed on the timer screen by kind: kind 0 refreshes the white noise, kind 1
 * swaps the background video, and any other kind opens the media selection dialog. The video
 * branch resolves a file path through SceneVideoProvider. When the name is empty or the file is
 * missing, it stops and hides the VideoView. Otherwise it clears the view's background, shows it,
 * stops any current playback, sets the new path and attaches the timer's prepared listener and an
 * error listener for that path. Every read of binding throws the uninitialised-property exception
 * when it is not yet set.
 */
package app.clock.handler;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.FileUtils;
import com.rq.clock.databinding.ActivityTimerBinding;
import com.rq.clock.ui.activity.TimerActivity;
import com.rq.clock.ui.dialog.MediaSelectDialog;

import kotlin.jvm.internal.Intrinsics;
import app.model.SceneVideo;
import app.model.WhiteNoise;
import app.provider.SceneVideoProvider;
import app.provider.WhiteNoiseProvider;

/** Observer for the timer screen; {@code kind} selects which observed value is handled. */
public final class TimerActionObserver implements Observer {
    /**
     * 0 and 1 select specific branches; all other values reach the dialog branch, whose cast
     * expects a Boolean.
     */
    public final int kind;
    public final TimerActivity activity;

    public TimerActionObserver(TimerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                // The value is only a trigger; refreshWhiteNoise takes no argument.
                WhiteNoise whiteNoise = (WhiteNoise) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.refreshWhiteNoise();
                return;
            case 1:
                final SceneVideo sceneVideo = (SceneVideo) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null scene video leaves the current video as it is.
                if (sceneVideo != null) {
                    // Resolved before the check because the file-existence test needs it, and the
                    // playback steps below reuse it.
                    String videoPath = SceneVideoProvider.INSTANCE.getVideoPath(sceneVideo);

                    // No usable video file: stop playback and hide the video view.
                    if (TextUtils.isEmpty(sceneVideo.getName()) || !FileUtils.isFileExists(videoPath)) {
                        ActivityTimerBinding stopBinding = activity.binding;
                        if (stopBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Playback stops before the view is hidden, so the old video does not keep
                        // running behind it; INVISIBLE still keeps the view's space in the layout.
                        stopBinding.videoView.stopPlayback();
                        ActivityTimerBinding hideBinding = activity.binding;
                        if (hideBinding != null) {
                            hideBinding.videoView.setVisibility(View.INVISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    ActivityTimerBinding backgroundBinding = activity.binding;
                    if (backgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Colour 0 is fully transparent, clearing any opaque background colour left on
                    // the view before it is shown.
                    backgroundBinding.videoView.setBackgroundColor(0);
                    ActivityTimerBinding showBinding = activity.binding;
                    if (showBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    showBinding.videoView.setVisibility(View.VISIBLE);
                    ActivityTimerBinding playingBinding = activity.binding;
                    if (playingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A video that is already playing is stopped before the new path is set.
                    if (playingBinding.videoView.isPlaying()) {
                        ActivityTimerBinding stopPreviousBinding = activity.binding;
                        if (stopPreviousBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        stopPreviousBinding.videoView.stopPlayback();
                    }
                    ActivityTimerBinding sourceBinding = activity.binding;
                    if (sourceBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    sourceBinding.videoView.setVideoPath(videoPath);
                    ActivityTimerBinding preparedBinding = activity.binding;
                    if (preparedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Listeners are attached after setVideoPath; the error listener is built for
                    // this same path.
                    preparedBinding.videoView.setOnPreparedListener(PreparedListener.TIMER);
                    ActivityTimerBinding errorBinding = activity.binding;
                    if (errorBinding != null) {
                        errorBinding.videoView.setOnErrorListener(new MediaErrorListener(videoPath, 2));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                Boolean selectRequested = (Boolean) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Unlike the clock screen, which passes the current media, this dialog starts from
                // the default white noise and scene video; TimerMediaDismissListener handles its
                // dismissal.
                MediaSelectDialog mediaSelectDialog = MediaSelectDialog.newInstance(WhiteNoiseProvider.INSTANCE.getDefaultWhiteNoise(), SceneVideoProvider.INSTANCE.getDefaultSceneVideo());

                mediaSelectDialog.show(activity.getSupportFragmentManager(), "WhiteNoiseDialog");
                mediaSelectDialog.dismissListener = new TimerMediaDismissListener(activity);
                return;
        }
    }
}
