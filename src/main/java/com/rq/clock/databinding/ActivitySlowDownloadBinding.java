package com.rq.clock.databinding;

/**
 * Binding for the slow-download screen. It keeps the root and the rounded image ivCon from the
 * makeramen library.
 */
public final class ActivitySlowDownloadBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.makeramen.roundedimageview.RoundedImageView ivCon;

  public ActivitySlowDownloadBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.makeramen.roundedimageview.RoundedImageView ivCon,
      @androidx.annotation.NonNull android.widget.ImageView ivTop) {
    this.rootView = rootView;
    this.ivCon = ivCon;
  }

  /**
   * Returns the root view passed in.
   */
  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

}
