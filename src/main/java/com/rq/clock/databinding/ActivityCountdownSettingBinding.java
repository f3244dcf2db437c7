/*
 * Inflates the countdown setting layout and collects its views into final fields, one per id.
 * inflate resolves nine ids in a fixed order and throws NullPointerException naming the first
 * missing one. It then casts the found views by index into the constructor.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.rq.clock.R;

/**
 * Binding for the countdown setting screen: hour and minute wheels, the segments added, the white
 * noise, the vibration switch and the add/start buttons.
 */
public final class ActivityCountdownSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final WheelPicker hourPicker;
  @NonNull
  public final WheelPicker minutePicker;
  @NonNull
  public final RecyclerView taskList;
  @NonNull
  public final TextView addButton;
  @NonNull
  public final TextView noiseText;
  @NonNull
  public final SwitchCompat switchVibration;
  @NonNull
  public final TextView startButton;
  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Only stores the views; being public, it can also wrap views built elsewhere.
   */
  public ActivityCountdownSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull WheelPicker hourPicker, @NonNull WheelPicker minutePicker, @NonNull RecyclerView taskList,
      @NonNull TextView addButton, @NonNull TextView noiseText, @NonNull SwitchCompat switchVibration,
      @NonNull TextView startButton, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.taskList = taskList;
    this.addButton = addButton;
    this.noiseText = noiseText;
    this.switchVibration = switchVibration;
    this.startButton = startButton;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountdownSettingBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_countdown_setting, null, false);
    // The index of an id here is the index used in the cast list below, so both lists must change
    // together. For example, index 1 is wheel_hour and becomes hourPicker, index 5 is
    // tv_white_noise_name and becomes noiseText, and index 8 is pb_countdown_setting and becomes
    // loadingProgress.
    int[] ids = {R.id.iv_back, R.id.wheel_hour, R.id.wheel_minute, R.id.rcv_countdown_task, R.id.tv_add,
        R.id.tv_white_noise_name, R.id.switch_vibration, R.id.tv_start, R.id.pb_countdown_setting};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // getResourceName turns the numeric id back into its resource name, so the message shows
        // which view the layout lacks.
        String missingId = root.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root is cast to LinearLayout, and a WheelPicker or RecyclerView id that names another
    // kind of view fails here with ClassCastException.
    return new ActivityCountdownSettingBinding((LinearLayout) root, (ImageView) views[0], (WheelPicker) views[1],
        (WheelPicker) views[2], (RecyclerView) views[3], (TextView) views[4], (TextView) views[5],
        (SwitchCompat) views[6], (TextView) views[7], (ProgressBar) views[8]);
  }
}
