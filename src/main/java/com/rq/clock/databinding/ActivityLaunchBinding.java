/*
 * getRoot returns the public, non-final rootView field, which this class never sets, so callers
 * must assign it first.
 */
package com.rq.clock.databinding;

public final class ActivityLaunchBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

}
