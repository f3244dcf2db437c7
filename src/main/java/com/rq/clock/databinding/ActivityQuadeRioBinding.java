package com.rq.clock.databinding;

/**
 * Binding for the floating clock screen. All fields are final and fixed at construction.
 */
public final class ActivityQuadeRioBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivSetting;

  @androidx.annotation.NonNull
  public final com.rq.clock.ui.view.LoadingView loadingView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvClock;

  /**
   * seekbarAlpha and seekbarSize share the SeekBar type, so passing them in swapped order still
   * compiles and each bar ends up driving the other value.
   */
  @androidx.annotation.NonNull
  public final android.widget.SeekBar seekbarAlpha;

  @androidx.annotation.NonNull
  public final android.widget.SeekBar seekbarSize;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.SwitchCompat switchFloat;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAlpha;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTip;

  /**
   * Several arguments share a type (two ConstraintLayouts, two SeekBars, many TextViews), so the
   * order must match the declaration or views land in the wrong fields with no compile error.
   */
  public ActivityQuadeRioBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout btnAlpha,
      @androidx.annotation.NonNull android.widget.ImageView ivSetting,
      @androidx.annotation.NonNull com.rq.clock.ui.view.LoadingView loadingView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rcvClock,
      @androidx.annotation.NonNull android.widget.SeekBar seekbarAlpha,
      @androidx.annotation.NonNull android.widget.SeekBar seekbarSize,
      @androidx.annotation.NonNull androidx.appcompat.widget.SwitchCompat switchFloat,
      @androidx.annotation.NonNull android.widget.TextView tvAlpha,
      @androidx.annotation.NonNull android.widget.TextView tvCornerRadius,
      @androidx.annotation.NonNull android.widget.TextView tvMarginLR,
      @androidx.annotation.NonNull android.widget.TextView tvSize,
      @androidx.annotation.NonNull android.widget.TextView tvTip) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.loadingView = loadingView;
    this.rcvClock = rcvClock;
    this.seekbarAlpha = seekbarAlpha;
    this.seekbarSize = seekbarSize;
    this.switchFloat = switchFloat;
    this.tvAlpha = tvAlpha;
    this.tvTip = tvTip;
  }

  /**
   * Returns the same root passed in, never a newly built view.
   */
  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

}
