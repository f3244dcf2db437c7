/*
 * Implements ViewBinding with no fields, no constructor arguments and no inflate factory.
 */
package com.rq.clock.databinding;

public final class ActivityWxentryBinding implements androidx.viewbinding.ViewBinding {
  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
      return null;
  }

}
