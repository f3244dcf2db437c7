/*
 * Handles the clicks of the countdown settings screen, with the action picked by the mode given at
 * construction: closing the screen, opening the white-noise picker, adding a picked time point, or
 * starting the countdown. Starting copies the view model's time points into the static state of
 * CountDownTaskProvider, rewinds its index, stores the vibration switch, resets its timer and
 * reloads the ringtone into its sound pool. It then hands the chosen white noise as JSON to the
 * countdown activity and closes this screen.
 */
package app.clock.handler;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.rq.clock.base.BaseApplication;
import com.rq.clock.databinding.ActivityCountdownSettingBinding;
import com.rq.clock.repo.provider.CountDownTaskProvider;
import com.rq.clock.ui.activity.CountdownActivity;
import com.rq.clock.ui.activity.CountdownSettingActivity;
import com.rq.clock.ui.dialog.OpenVipHintDialog;
import com.rq.clock.ui.dialog.WhiteNoiseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.model.RingtoneItem;
import app.session.UserSession;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final CountdownSettingActivity activity;

    public CountdownSettingClickListener(CountdownSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CountdownSettingActivity activity = this.activity;
                activity.finish();
                return;
            }
            case 1: {
                CountdownSettingActivity activity = this.activity;
                Bundle bundle = new Bundle();
                // The picker is always given this fixed audioName rather than the screen's current
                // white noise.
                bundle.putString("audioName", "无");
                WhiteNoiseDialog whiteNoiseDialog = new WhiteNoiseDialog();
                whiteNoiseDialog.setArguments(bundle);
                whiteNoiseDialog.show(activity.getSupportFragmentManager(), "SelectWhiteNoiseDialog");
                WhiteNoiseListener whiteNoiseListener = new WhiteNoiseListener(activity);
                whiteNoiseDialog.listener = whiteNoiseListener;
                return;
            }
            case 2: {
                CountdownSettingActivity activity = this.activity;
                // Non-VIP users may hold only one time point: once the list has one entry, a
                // further add shows the VIP hint instead, while VIP users add without this limit.
                if (activity.getViewModel().timePoints.size() >= 1 && !UserSession.INSTANCE.isVip()) {
                    OpenVipHintDialog openVipHintDialog = new OpenVipHintDialog();
                    openVipHintDialog.show(activity.getSupportFragmentManager(), "OpenVipHintDialog");
                    CountdownVipHintCallback dialogCallback = new CountdownVipHintCallback(activity);
                    openVipHintDialog.setListener(dialogCallback);


                } else {
                    long afterTime = activity.getPickedTime();
                    // A picked time of zero or less adds nothing.
                    if (afterTime > 0) {
                        activity.getViewModel().addTimePoint(afterTime);
                    }
                }
                return;
            }
            default: {
                CountdownSettingActivity activity = this.activity;
                List<Long> timePoints = activity.getViewModel().timePoints;
                // With no time point yet, the currently picked time becomes the only one; if that
                // is zero or less, the click does nothing and no countdown starts.
                if (timePoints.size() <= 0) {
                    long afterTime = activity.getPickedTime();
                    if (afterTime <= 0) {
                        return;
                    }
                    activity.getViewModel().addTimePoint(afterTime);
                }
                CountDownTaskProvider provider = CountDownTaskProvider.INSTANCE;
                Objects.requireNonNull(provider);
                // The first ringtone in the provider's list is always the one used for the
                // countdown.
                Object ringtone = provider.getRingtones().get(0);
                String ringtonePath = ((RingtoneItem) ringtone).getPath();
                ActivityCountdownSettingBinding binding = activity.binding;
                boolean isChecked = binding.switchVibration.isChecked();
                // The index is rewound to 0 and posted, so observers of tickEvent receive index 0
                // for the new list.
                CountDownTaskProvider.currentIndex = 0;
                // The provider's list is refilled in place rather than replaced, so anything
                // holding a reference to it sees the new points.
                ArrayList<Long> list = (ArrayList) CountDownTaskProvider.timePoints;
                list.clear();
                list.addAll(timePoints);
                CountDownTaskProvider.tickEvent.postValue(CountDownTaskProvider.currentIndex);
                Intrinsics.stringPlus("changeVibrationHintState() called with: isVibrationHint = ", isChecked);
                // Stored under its own key, separate from the vibrationHint key written by the
                // main settings switch.
                SPUtils.getInstance().put("CountDownTaskProvidervibrationHint", isChecked);
                provider.resetTimer();
                // Any failure while loading the sound is swallowed, including the null pointer
                // from closing a descriptor that was never opened, so the countdown still starts.
                try {
                    SoundPool soundPool = CountDownTaskProvider.soundPool;
                    if (soundPool != null) {
                        Application application = BaseApplication.instance;
                        AssetFileDescriptor descriptor = null;
                        if (application != null) {
                            AssetManager assets = application.getAssets();
                            if (assets != null) {
                                descriptor = assets.openFd(ringtonePath);
                            } else {
                                descriptor = null;
                            }
                        }
                        // The earlier countdown's sample is dropped before the new one is loaded.
                        soundPool.unload(CountDownTaskProvider.soundId);
                        soundPool.load(descriptor, 1);
                        // The pool keeps its own copy of the descriptor, so this one is closed.
                        descriptor.close();
                    }
                } catch (Exception unused) {
                }
                Intent intent = new Intent(activity, CountdownActivity.class);
                // The white noise chosen on this screen travels to the countdown as JSON under
                // whiteNoiseJson.
                intent.putExtra("whiteNoiseJson", GsonUtils.toJson(activity.whiteNoise));
                activity.startActivity(intent);
                // Finishing means going back from the countdown does not return to these settings.
                activity.finish();
                return;
            }
        }
    }
}
