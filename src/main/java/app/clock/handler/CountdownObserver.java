package app.clock.handler;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.FileUtils;
import com.rq.clock.databinding.ActivityCountdownBinding;
import com.rq.clock.ui.activity.CountdownActivity;
import com.rq.clock.ui.dialog.CountdownFinishDialog;
import com.rq.clock.ui.dialog.MediaSelectDialog;

import app.model.SceneVideo;
import app.model.WhiteNoise;
import app.provider.SceneVideoProvider;
import app.provider.WhiteNoiseProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the countdown screen's values. type is fixed at construction and decides how the
 * emitted object is cast, so pairing a type with the wrong source gives a ClassCastException.
 */
public final class CountdownObserver implements Observer {
    public final int type;
    public final CountdownActivity activity;

    public CountdownObserver(CountdownActivity countdownActivity, int i) {
        this.type = i;
        this.activity = countdownActivity;
    }

    @Override
    public final void onChanged(Object it) {
        CountdownActivity countdownActivity;
        String str2 = "binding";
        CountdownActivity countdownActivity2;
        ActivityCountdownBinding activityCountdownBinding;
        // type picks the observed value: 0 countdown finished, 1 media select request, 2 white noise, else scene video
        switch (this.type) {
            case 0:
                countdownActivity = this.activity;
                // The emitted Boolean is never read. Every emission, true or false, opens a new
                // finish dialog.
                Boolean bool = (Boolean) it;
                String str3 = "this$0";
                Intrinsics.checkNotNullParameter(countdownActivity, str3);
                CountdownFinishDialog countdownFinishDialog = new CountdownFinishDialog();
                FragmentManager supportFragmentManager = countdownActivity.getSupportFragmentManager();
                countdownFinishDialog.show(supportFragmentManager, "CountdownFinishDialog");
                return;
            case 1:
                Boolean booleanValue;
                WhiteNoise defaultWhiteNoise;
                SceneVideo defaultSceneVideo;
                countdownActivity = this.activity;
                booleanValue = (Boolean) it;
                str2 = "this$0";
                Intrinsics.checkNotNullParameter(countdownActivity, str2);
                // The picker is seeded with the providers' default white noise and scene video.
                // The emitted Boolean is not read here either.
                defaultWhiteNoise = WhiteNoiseProvider.INSTANCE.getDefaultWhiteNoise();
                defaultSceneVideo = SceneVideoProvider.INSTANCE.getDefaultSceneVideo();
                MediaSelectDialog mediaSelectDialog = MediaSelectDialog.newInstance(defaultWhiteNoise, defaultSceneVideo);
                FragmentManager supportFragmentManager2 = countdownActivity.getSupportFragmentManager();
                mediaSelectDialog.show(supportFragmentManager2, "WhiteNoiseDialog");
                // DialogFragment.show only commits a fragment transaction. The dialog can't be
                // dismissed before this assignment runs on the same thread, so the listener is
                // always in place.
                mediaSelectDialog.dismissListener = new CountdownMediaDismissListener(countdownActivity);
                return;
            case 2:
                countdownActivity2 = this.activity;
                WhiteNoise whiteNoise = (WhiteNoise) it;
                Intrinsics.checkNotNullParameter(countdownActivity2, "this$0");
                // The emitted WhiteNoise isn't passed on; updateWhiteNoise works from the
                // activity's own state.
                countdownActivity2.updateWhiteNoise();
                return;
            // The default branch runs for every type other than 0, 1 and 2, and treats the value
            // as a SceneVideo.
            default:
                countdownActivity2 = this.activity;
                SceneVideo sceneVideo = (SceneVideo) it;
                Intrinsics.checkNotNullParameter(countdownActivity2, "this$0");
                // A null value returns without touching the video view, so whatever is playing
                // keeps playing.
                if (sceneVideo != null) {
                    String videoPath = SceneVideoProvider.INSTANCE.getVideoPath(sceneVideo);
                    // An empty name or a path with no file both stop playback and hide the view. 4
                    // is View.INVISIBLE, so the view keeps its layout space.
                    if (TextUtils.isEmpty(sceneVideo.getName()) || !FileUtils.isFileExists(videoPath)) {
                        activityCountdownBinding = countdownActivity2.binding;
                        if (activityCountdownBinding != null) {
                            activityCountdownBinding.videoView.stopPlayback();
                            activityCountdownBinding = countdownActivity2.binding;
                            if (activityCountdownBinding != null) {
                                activityCountdownBinding.videoView.setVisibility(4);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str2);
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(str2);
                        throw null;
                    }
                    str2 = "binding";
                    activityCountdownBinding = countdownActivity2.binding;
                    if (activityCountdownBinding != null) {
                        // 0 as an ARGB colour is fully transparent.
                        activityCountdownBinding.videoView.setBackgroundColor(0);
                        ActivityCountdownBinding activityCountdownBinding3 = countdownActivity2.binding;
                        if (activityCountdownBinding3 != null) {
                            activityCountdownBinding3.videoView.setVisibility(0);
                            activityCountdownBinding = countdownActivity2.binding;
                            String str4;
                            if (activityCountdownBinding != null) {
                                // Any running playback is stopped before the new path is set, so
                                // the old video doesn't keep playing.
                                if (activityCountdownBinding.videoView.isPlaying()) {
                                    activityCountdownBinding = countdownActivity2.binding;
                                    if (activityCountdownBinding != null) {
                                        activityCountdownBinding.videoView.stopPlayback();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(str2);
                                        throw null;
                                    }
                                }
                                str4 = "binding";
                                activityCountdownBinding3 = countdownActivity2.binding;
                                if (activityCountdownBinding3 != null) {
                                    activityCountdownBinding3.videoView.setVideoPath(videoPath);
                                    activityCountdownBinding = countdownActivity2.binding;
                                    if (activityCountdownBinding != null) {
                                        // Both listeners are set again on every change. The error
                                        // listener is built with this particular videoPath.
                                        activityCountdownBinding.videoView.setOnPreparedListener(PreparedListener.COUNTDOWN);
                                        activityCountdownBinding = countdownActivity2.binding;
                                        if (activityCountdownBinding != null) {
                                            activityCountdownBinding.videoView.setOnErrorListener(new MediaErrorListener(videoPath, 1));
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(str4);
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(str4);
                                        throw null;
                                    }
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(str4);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str2);
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(str2);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str2);
                    throw null;
                }
                return;
        }
    }
}
