package com.rq.clock.databinding;

/** Binding for view_page_turning_float_clock. */
public final class ViewPageTurningQuadeRioBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.rq.clock.ui.floatwindow.FlipFloatLayout hourFlip;

  @androidx.annotation.NonNull
  public final com.rq.clock.ui.floatwindow.FlipFloatLayout minuteFlip;

  @androidx.annotation.NonNull
  public final com.rq.clock.ui.floatwindow.FlipFloatLayout secondFlip;

  private ViewPageTurningQuadeRioBinding(android.view.View root) {
    this.rootView = (android.widget.LinearLayout) root;
    this.hourFlip = root.findViewById(com.rq.clock.R.id.hour_flip);
    this.minuteFlip = root.findViewById(com.rq.clock.R.id.minute_flip);
    this.secondFlip = root.findViewById(com.rq.clock.R.id.second_flip);
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewPageTurningQuadeRioBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.rq.clock.R.layout.view_page_turning_float_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ViewPageTurningQuadeRioBinding(root);
  }
}
