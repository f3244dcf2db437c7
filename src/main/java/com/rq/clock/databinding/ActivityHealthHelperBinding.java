/*
 * Inflates activity_health_helper into a LinearLayout root and resolves eight views by id: four
 * EditTexts followed by four SwitchCompats. inflate checks every lookup before it builds the
 * binding. As a result, an instance made by inflate holds all eight views, and getRoot returns the
 * LinearLayout.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rq.clock.R;

/**
 * Binding for the health helper form: for each of the four reminders its minutes field and its
 * switch.
 */
public final class ActivityHealthHelperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final EditText etDrinkWaterTime;
  @NonNull
  public final EditText etOverLookingTime;
  @NonNull
  public final EditText etStandTime;
  @NonNull
  public final EditText etLevatorAnusTime;
  @NonNull
  public final SwitchCompat switchDrinkWater;
  @NonNull
  public final SwitchCompat switchOverLooking;
  @NonNull
  public final SwitchCompat switchStand;
  @NonNull
  public final SwitchCompat switchLevatorAnus;

  public ActivityHealthHelperBinding(@NonNull LinearLayout rootView, @NonNull EditText etDrinkWaterTime,
      @NonNull EditText etOverLookingTime, @NonNull EditText etStandTime, @NonNull EditText etLevatorAnusTime,
      @NonNull SwitchCompat switchDrinkWater, @NonNull SwitchCompat switchOverLooking,
      @NonNull SwitchCompat switchStand, @NonNull SwitchCompat switchLevatorAnus) {
    this.rootView = rootView;
    this.etDrinkWaterTime = etDrinkWaterTime;
    this.etOverLookingTime = etOverLookingTime;
    this.etStandTime = etStandTime;
    this.etLevatorAnusTime = etLevatorAnusTime;
    this.switchDrinkWater = switchDrinkWater;
    this.switchOverLooking = switchOverLooking;
    this.switchStand = switchStand;
    this.switchLevatorAnus = switchLevatorAnus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthHelperBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_health_helper, null, false);
    // The order of ids is the contract with the constructor call below. Indexes 0 to 3 are the
    // edit_ fields for drink water, over looking, stand and levator anus. Indexes 4 to 7 are the
    // check_ switches in the same reminder order.
    int[] ids = {R.id.edit_drink_water_time, R.id.edit_over_looking_time, R.id.edit_stand_time,
        R.id.edit_levator_anus_time, R.id.check_drink_water, R.id.check_over_looking, R.id.check_stand,
        R.id.check_levator_anus};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The loop throws at the first null. If two ids are missing, only the one earlier in the
      // array is reported.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // getResourceName turns the numeric id into its full package:id/name form for the message,
        // for example a name ending in id/edit_stand_time.
        String missingId = root.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast must match the widget type at that index in ids. If the layout declares a
    // different class under an id, this line throws ClassCastException instead of the
    // NullPointerException above.
    return new ActivityHealthHelperBinding((LinearLayout) root, (EditText) views[0], (EditText) views[1],
        (EditText) views[2], (EditText) views[3], (SwitchCompat) views[4], (SwitchCompat) views[5],
        (SwitchCompat) views[6], (SwitchCompat) views[7]);
  }
}
