/*
 * Inflates activity_float_clock through inflate, the only public entry. The private constructor
 * then looks up each of the eight child views by id. The lookups use findViewById without checks,
 * so an id missing from the layout leaves its field null.
 */
package com.rq.clock.databinding;

/**
 * Binding for the floating clock screen (activity_float_clock). All fields are final and fixed at
 * construction.
 */
public final class ActivityQuadeRioBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.SwitchCompat enableSwitch;

  @androidx.annotation.NonNull
  public final android.widget.SeekBar opacitySeekBar;

  @androidx.annotation.NonNull
  public final android.widget.SeekBar sizeSeekBar;

  @androidx.annotation.NonNull
  public final android.widget.SeekBar heightSeekBar;

  /** Shows the float's height. */
  @androidx.annotation.NonNull
  public final android.widget.TextView titleText;

  /** Shows the float's width. */
  @androidx.annotation.NonNull
  public final android.widget.TextView hintText;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvClock;

  @androidx.annotation.NonNull
  public final com.rq.clock.ui.view.LoadingView loadingView;

  /**
   * root must be a FrameLayout, or the cast throws ClassCastException. sizeSeekBar is read from
   * seek_bar_width, not from an id named for size.
   */
  private ActivityQuadeRioBinding(android.view.View root) {
    this.rootView = (android.widget.FrameLayout) root;
    this.enableSwitch = root.findViewById(com.rq.clock.R.id.switch_float_clock);
    this.opacitySeekBar = root.findViewById(com.rq.clock.R.id.seek_transparency);
    this.sizeSeekBar = root.findViewById(com.rq.clock.R.id.seek_bar_width);
    this.heightSeekBar = root.findViewById(com.rq.clock.R.id.seek_bar_height);
    this.titleText = root.findViewById(com.rq.clock.R.id.tv_float_height);
    this.hintText = root.findViewById(com.rq.clock.R.id.tv_float_width);
    this.rcvClock = root.findViewById(com.rq.clock.R.id.rcv_clock);
    this.loadingView = root.findViewById(com.rq.clock.R.id.loading_view);
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityQuadeRioBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so nothing is attached here; the caller
    // must place getRoot() itself.
    return new ActivityQuadeRioBinding(inflater.inflate(com.rq.clock.R.layout.activity_float_clock, null, false));
  }
}
