/*
 * Reacts to value changes on the countdown screen, and the constructor's type code chooses which
 * kind of value this observer handles. Depending on the code, it shows the finish dialog, opens
 * the media picker seeded with the default white noise and scene video, asks the activity to
 * refresh its white noise, or loads a scene video into the binding's video view. For video, a
 * missing name or a missing file stops playback and hides the view. Otherwise the view is shown,
 * any current playback is stopped, and the new path is set with prepared and error listeners.
 * Every branch needs a non-null activity, and the video branch also needs the binding to be set.
 */
package app.clock.handler;

import android.text.TextUtils;
import android.view.View;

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
 * Implements the raw Observer type, so onChanged receives an Object and each branch casts it to
 * the type its source emits; a value of any other type fails with a ClassCastException.
 */
public final class CountdownObserver implements Observer {
    /**
     * Fixed at construction, so one instance handles a single kind of value for its whole life.
     */
    public final int type;
    public final CountdownActivity activity;

    public CountdownObserver(CountdownActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        CountdownActivity activity;
        String bindingName = "binding";
        ActivityCountdownBinding binding;
        // type picks the observed value: 0 countdown finished, 1 media select request, 2 white noise, else scene video
        switch (this.type) {
            case 0:
                activity = this.activity;
                Boolean bool = (Boolean) it;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is shown on every change, whether the emitted Boolean is true, false
                // or null.
                CountdownFinishDialog countdownFinishDialog = new CountdownFinishDialog();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                countdownFinishDialog.show(supportFragmentManager, "CountdownFinishDialog");
                return;
            case 1:
                Boolean booleanValue;
                WhiteNoise defaultWhiteNoise;
                SceneVideo defaultSceneVideo;
                activity = this.activity;
                booleanValue = (Boolean) it;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The picker is seeded from the two providers' default getters, which are read
                // again on each change.
                defaultWhiteNoise = WhiteNoiseProvider.INSTANCE.getDefaultWhiteNoise();
                defaultSceneVideo = SceneVideoProvider.INSTANCE.getDefaultSceneVideo();
                MediaSelectDialog mediaSelectDialog = MediaSelectDialog.newInstance(defaultWhiteNoise, defaultSceneVideo);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                mediaSelectDialog.show(fragmentManager, "WhiteNoiseDialog");
                // The listener is set after show(); DialogFragment.show commits its fragment
                // transaction asynchronously, so the field is assigned before the dialog is
                // created and can be dismissed.
                mediaSelectDialog.dismissListener = new CountdownMediaDismissListener(activity);
                return;
            case 2:
                activity = this.activity;
                WhiteNoise whiteNoise = (WhiteNoise) it;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The emitted WhiteNoise is cast but not passed on; the activity's
                // updateWhiteNoise takes no argument.
                activity.updateWhiteNoise();
                return;
            default:
                activity = this.activity;
                SceneVideo sceneVideo = (SceneVideo) it;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null scene video skips every step and falls through to the final return,
                // leaving the video view as it was.
                if (sceneVideo != null) {
                    // The same path is used for the existence check and for setVideoPath, so a
                    // file is loaded only if that exact path passed the check.
                    String videoPath = SceneVideoProvider.INSTANCE.getVideoPath(sceneVideo);
                    // An empty name or a path with no file both stop playback and hide the view.
                    // INVISIBLE keeps the view's layout space.
                    if (TextUtils.isEmpty(sceneVideo.getName()) || !FileUtils.isFileExists(videoPath)) {
                        binding = activity.binding;
                        if (binding != null) {
                            binding.videoView.stopPlayback();
                            binding = activity.binding;
                            if (binding != null) {
                                binding.videoView.setVisibility(View.INVISIBLE);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                        throw null;
                    }
                    binding = activity.binding;
                    if (binding != null) {
                        // 0 is Color.TRANSPARENT, so this clears any background colour set on the
                        // view before it is shown.
                        binding.videoView.setBackgroundColor(0);
                        binding = activity.binding;
                        if (binding != null) {
                            binding.videoView.setVisibility(View.VISIBLE);
                            binding = activity.binding;
                            if (binding != null) {
                                // Playback left running from an earlier video is stopped before
                                // the new path is set, so each change leaves only one video
                                // loading.
                                if (binding.videoView.isPlaying()) {
                                    binding = activity.binding;
                                    if (binding != null) {
                                        binding.videoView.stopPlayback();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                        throw null;
                                    }
                                }
                                binding = activity.binding;
                                if (binding != null) {
                                    // On a VideoView, setVideoPath starts preparing the new
                                    // source; the prepared and error listeners set next apply to
                                    // that source.
                                    binding.videoView.setVideoPath(videoPath);
                                    binding = activity.binding;
                                    if (binding != null) {
                                        binding.videoView.setOnPreparedListener(PreparedListener.COUNTDOWN);
                                        binding = activity.binding;
                                        if (binding != null) {
                                            // A new error listener is built on each change,
                                            // carrying this change's path and the code 1.
                                            binding.videoView.setOnErrorListener(new MediaErrorListener(videoPath, 1));
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                        throw null;
                                    }
                                }
                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                    throw null;
                }
                // Only a null scene video reaches this return; every other path has already
                // returned or thrown.
                return;
        }
    }
}
