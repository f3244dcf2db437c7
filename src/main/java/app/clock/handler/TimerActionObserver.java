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
     * kind picks the value type: 0 expects a WhiteNoise, 1 a SceneVideo, any other value a
     * Boolean. A value of another type throws ClassCastException at the cast.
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
                WhiteNoise whiteNoise = (WhiteNoise) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The delivered WhiteNoise is not passed on, so the refresh runs for every change,
                // including a null value.
                activity.refreshWhiteNoise();
                return;
            case 1:
                final SceneVideo sceneVideo = (SceneVideo) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null SceneVideo changes nothing, and any current video keeps its state.
                if (sceneVideo != null) {
                    // The same path is used for the existence check, as the video source and in
                    // the error listener.
                    String videoPath = SceneVideoProvider.INSTANCE.getVideoPath(sceneVideo);

                    // No usable video file: stop playback and hide the video view.
                    if (TextUtils.isEmpty(sceneVideo.getName()) || !FileUtils.isFileExists(videoPath)) {
                        ActivityTimerBinding activityTimerBinding = activity.binding;
                        if (activityTimerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            // throw null raises a NullPointerException if the preceding call ever
                            // returns, so an unset binding never gets past this point.
                            throw null;
                        }
                        activityTimerBinding.videoView.stopPlayback();
                        ActivityTimerBinding activityTimerBinding2 = activity.binding;
                        if (activityTimerBinding2 != null) {
                            activityTimerBinding2.videoView.setVisibility(View.INVISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    ActivityTimerBinding activityTimerBinding3 = activity.binding;
                    if (activityTimerBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Color 0 is fully transparent, so the video is not covered by a background.
                    activityTimerBinding3.videoView.setBackgroundColor(0);
                    ActivityTimerBinding activityTimerBinding4 = activity.binding;
                    if (activityTimerBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityTimerBinding4.videoView.setVisibility(View.VISIBLE);
                    ActivityTimerBinding activityTimerBinding5 = activity.binding;
                    if (activityTimerBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Any current playback is stopped before the new source is set.
                    if (activityTimerBinding5.videoView.isPlaying()) {
                        ActivityTimerBinding activityTimerBinding6 = activity.binding;
                        if (activityTimerBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityTimerBinding6.videoView.stopPlayback();
                    }
                    ActivityTimerBinding activityTimerBinding7 = activity.binding;
                    if (activityTimerBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityTimerBinding7.videoView.setVideoPath(videoPath);
                    ActivityTimerBinding activityTimerBinding8 = activity.binding;
                    if (activityTimerBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both listeners are set again on every change and replace the ones set for
                    // the previous video.
                    activityTimerBinding8.videoView.setOnPreparedListener(PreparedListener.TIMER);
                    ActivityTimerBinding activityTimerBinding9 = activity.binding;
                    if (activityTimerBinding9 != null) {
                        activityTimerBinding9.videoView.setOnErrorListener(new MediaErrorListener(videoPath, 2));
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
                // The Boolean value is ignored, so even false opens the dialog. It is preselected
                // with the default white noise and scene video, not the current ones.
                MediaSelectDialog mediaSelectDialog = MediaSelectDialog.newInstance(WhiteNoiseProvider.INSTANCE.getDefaultWhiteNoise(), SceneVideoProvider.INSTANCE.getDefaultSceneVideo());

                mediaSelectDialog.show(activity.getSupportFragmentManager(), "WhiteNoiseDialog");
                // show only commits a fragment transaction, so the dialog cannot be dismissed
                // before this assignment runs on the same thread.
                mediaSelectDialog.dismissListener = new TimerMediaDismissListener(activity);
                return;
        }
    }
}
