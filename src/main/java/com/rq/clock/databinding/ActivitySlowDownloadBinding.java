/*
 * Inflates activity_slow_download into a ConstraintLayout and requires both of its image children
 * before building the binding. getRoot returns that layout.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rq.clock.R;

/**
 * Binding for the slow-download screen: the rounded picture ivCon (makeramen library) and the top
 * icon ivTop that closes the page.
 */
public final class ActivitySlowDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCon;

  @NonNull
  public final ImageView ivTop;

  public ActivitySlowDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCon, @NonNull ImageView ivTop) {
    this.rootView = rootView;
    this.ivCon = ivCon;
    this.ivTop = ivTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlowDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_slow_download, null, false);
    // Both lookups run before either is checked, so the error branch below must decide which id to
    // report.
    RoundedImageView ivCon = ViewBindings.findChildViewById(root, R.id.iv_con);
    ImageView ivTop = ViewBindings.findChildViewById(root, R.id.iv_top);
    if (ivCon == null || ivTop == null) {
      // When both views are missing, ivCon is tested first, so the message names iv_con. iv_top is
      // named only when ivCon was found.
      int missing = ivCon == null ? R.id.iv_con : R.id.iv_top;
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missing)));
    }
    // The root cast throws ClassCastException if the layout's top element is not a
    // ConstraintLayout.
    return new ActivitySlowDownloadBinding((ConstraintLayout) root, ivCon, ivTop);
  }
}
