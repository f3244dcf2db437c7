package com.rq.clock.databinding;

/**
 * Binding for the countdown task dialog, keeping the top bar, the close icon and the task list.
 */
public final class DialogCountdownTaskBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTop;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivClose;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rclTask;

  /**
   * rootView and clTop are both ConstraintLayouts, so swapping them compiles and makes getRoot
   * return the top bar.
   */
  public DialogCountdownTaskBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clTop,
      @androidx.annotation.NonNull android.widget.ImageView ivClose,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rclTask) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.rclTask = rclTask;
  }

  /**
   * Returns the dialog root given at construction.
   */
  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

}
