/*
 * Inflates the float clock four layout and exposes its root frame plus a single
 * DigitalQuadeRioView. The private constructor is reached only through inflate. findViewById is
 * unchecked, so a missing clock_view leaves clockView null.
 */
package com.rq.clock.databinding;

/** Binding for view_digital_float_clock_four. */
public final class ViewDigitalQuadeRioFourBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final com.rq.clock.ui.floatwindow.DigitalQuadeRioView clockView;

  private ViewDigitalQuadeRioFourBinding(android.view.View root) {
    this.rootView = (android.widget.FrameLayout) root;
    this.clockView = root.findViewById(com.rq.clock.R.id.clock_view);
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the view to parent when asked; parent must be non-null
   * in that case.
   */
  @androidx.annotation.NonNull
  public static ViewDigitalQuadeRioFourBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.rq.clock.R.layout.view_digital_float_clock_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ViewDigitalQuadeRioFourBinding(root);
  }
}
