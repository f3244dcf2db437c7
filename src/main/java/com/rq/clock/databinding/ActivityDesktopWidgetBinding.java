/*
 * Holds the root ConstraintLayout of activity_desktop_widget, its close button and its desktop
 * RecyclerView. inflate creates the tree without a parent and looks up three children by id.
 * getRoot returns the root.
 */
package com.rq.clock.databinding;

public final class ActivityDesktopWidgetBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView btnClose;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvDesktop;

  /**
   * Only rootView, btnClose and rcvDesktop are kept. tvTitle is taken in the fourth position but
   * gets no field.
   */
  public ActivityDesktopWidgetBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView btnClose,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rcvDesktop,
      @androidx.annotation.NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rcvDesktop = rcvDesktop;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityDesktopWidgetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    android.view.View root = inflater.inflate(com.rq.clock.R.layout.activity_desktop_widget, null, false);
    // Lookups use plain findViewById with no null check, so an id absent from the layout arrives
    // as null. The id btn_close maps to btnClose and rcv_desktop maps to rcvDesktop.
    return new ActivityDesktopWidgetBinding((androidx.constraintlayout.widget.ConstraintLayout) root,
        root.findViewById(com.rq.clock.R.id.btn_close), root.findViewById(com.rq.clock.R.id.rcv_desktop),
        root.findViewById(com.rq.clock.R.id.tv_title));
  }
}
