/*
 * Inflates the float clock layout and fills five fields: three DigitFloatView digits and two colon
 * images found under its root. Lookups use View.findViewById with no check, so an absent id leaves
 * its field null, and the problem appears only when that field is used. The constructor is
 * private, so inflate is the only way to create the binding.
 */
package com.rq.clock.databinding;

/** Binding for view_digital_float_clock. */
public final class ViewDigitalQuadeRioBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.rq.clock.ui.floatwindow.DigitFloatView digitOne;

  @androidx.annotation.NonNull
  public final com.rq.clock.ui.floatwindow.DigitFloatView digitTwo;

  @androidx.annotation.NonNull
  public final com.rq.clock.ui.floatwindow.DigitFloatView digitThree;

  @androidx.annotation.NonNull
  public final android.widget.ImageView colonOne;

  @androidx.annotation.NonNull
  public final android.widget.ImageView colonTwo;

  /**
   * findViewById also matches root itself. root must be a LinearLayout, or the cast throws
   * ClassCastException.
   */
  private ViewDigitalQuadeRioBinding(android.view.View root) {
    this.rootView = (android.widget.LinearLayout) root;
    this.digitOne = root.findViewById(com.rq.clock.R.id.view_digit_hour);
    this.digitTwo = root.findViewById(com.rq.clock.R.id.view_digit_minute);
    this.digitThree = root.findViewById(com.rq.clock.R.id.view_digit_second);
    this.colonOne = root.findViewById(com.rq.clock.R.id.iv_colon_one);
    this.colonTwo = root.findViewById(com.rq.clock.R.id.iv_colon_two);
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, then adds the view to parent when asked; attachToParent true needs a
   * non-null parent.
   */
  @androidx.annotation.NonNull
  public static ViewDigitalQuadeRioBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.rq.clock.R.layout.view_digital_float_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ViewDigitalQuadeRioBinding(root);
  }
}
