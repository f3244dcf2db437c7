/*
 * Inflates the layout, can add it to a parent, and exposes the FrameLayout root with two texts
 * found by id.
 */
package com.rq.clock.databinding;

/** Binding for dialog_float_window_permission. */
public final class DialogFloatWindowPermissionBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView fullscreenButton;

  @androidx.annotation.NonNull
  public final android.widget.TextView messageText;

  /**
   * The lookups use findViewById without checks, so an id absent from the layout leaves
   * fullscreenButton or messageText null. fullscreenButton comes from btn_open_setting.
   */
  private DialogFloatWindowPermissionBinding(android.view.View root) {
    this.rootView = (android.widget.FrameLayout) root;
    this.fullscreenButton = root.findViewById(com.rq.clock.R.id.btn_open_setting);
    this.messageText = root.findViewById(com.rq.clock.R.id.tv_content);
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogFloatWindowPermissionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    android.view.View root = inflater.inflate(com.rq.clock.R.layout.dialog_float_window_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new DialogFloatWindowPermissionBinding(root);
  }
}
