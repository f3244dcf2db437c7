/*
 * Binds activity_main: a FrameLayout root holding a FrameLayout content container. The container
 * is found by id and must exist before the binding is built.
 */
package com.rq.clock.databinding;

public final class ActivityMainBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout contentContainer;

  public ActivityMainBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    android.view.View root = inflater.inflate(com.rq.clock.R.layout.activity_main, null, false);
    // contentContainer is resolved from the splash_container id. Because the field name and the id
    // differ, searching the layout for contentContainer will not find it.
    android.widget.FrameLayout contentContainer =
        androidx.viewbinding.ViewBindings.findChildViewById(root, com.rq.clock.R.id.splash_container);
    if (contentContainer == null) {
      String missingId = root.getResources().getResourceName(com.rq.clock.R.id.splash_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast assumes the layout's top element is a FrameLayout; any other type throws
    // ClassCastException.
    return new ActivityMainBinding((android.widget.FrameLayout) root, contentContainer);
  }
}
