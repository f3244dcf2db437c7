package com.rq.clock.databinding;

/**
 * Binding for the countdown-finished dialog, keeping the root and the title text.
 */
public final class DialogCountdownFinishBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView dialogTitle;

  /**
   * dialogTitle and textView3 are both TextViews, so only the argument order keeps the title field
   * on the right view.
   */
  public DialogCountdownFinishBinding(
      @androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clCon,
      @androidx.annotation.NonNull android.widget.ImageView imageView,
      @androidx.annotation.NonNull android.widget.TextView dialogTitle,
      @androidx.annotation.NonNull android.widget.TextView textView3) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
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
