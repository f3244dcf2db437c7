package com.rq.clock.databinding;

/**
 * Binding for the more-settings screen. Fields are declared in a different order from the
 * constructor parameters, so match by name, not by position.
 */
public final class ActivityMoreSettingBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView arrow;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout btnAddAlarm5;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout btnAddAlarm6;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout btnAlarm1;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout btnAlarm2;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout btnAlarm3;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout btnAlarm4;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout btnQQ;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvNote2;

  /**
   * Seven FrameLayout parameters sit side by side in the order btnAlarm1 to btnAlarm4,
   * btnAddAlarm5, btnAddAlarm6, btnQQ. A swapped argument still compiles and moves a click target
   * to the wrong field.
   */
  public ActivityMoreSettingBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout btnAlarm1,
      @androidx.annotation.NonNull android.widget.FrameLayout btnAlarm2,
      @androidx.annotation.NonNull android.widget.FrameLayout btnAlarm3,
      @androidx.annotation.NonNull android.widget.FrameLayout btnAlarm4,
      @androidx.annotation.NonNull android.widget.FrameLayout btnAddAlarm5,
      @androidx.annotation.NonNull android.widget.FrameLayout btnAddAlarm6,
      @androidx.annotation.NonNull android.widget.FrameLayout btnQQ,
      @androidx.annotation.NonNull android.widget.ImageView arrow,
      @androidx.annotation.NonNull android.widget.TextView tvNote1,
      @androidx.annotation.NonNull android.widget.TextView tvNote2) {
    this.rootView = rootView;
    this.btnAlarm1 = btnAlarm1;
    this.btnAlarm2 = btnAlarm2;
    this.btnAlarm3 = btnAlarm3;
    this.btnAlarm4 = btnAlarm4;
    this.arrow = arrow;
    this.btnAddAlarm5 = btnAddAlarm5;
    this.btnAddAlarm6 = btnAddAlarm6;
    this.btnQQ = btnQQ;
    this.tvNote2 = tvNote2;
  }

  /**
   * Returns the root view handed to the constructor.
   */
  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

}
