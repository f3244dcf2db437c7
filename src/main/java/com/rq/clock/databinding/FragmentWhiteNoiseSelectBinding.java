/*
 * Keeps a ConstraintLayout and a RecyclerView supplied at construction as final fields, giving
 * callers direct access to both views without searching for them again.
 */
package com.rq.clock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentWhiteNoiseSelectBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentWhiteNoiseSelectBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The ViewBinding root is the ConstraintLayout given to the constructor.
    return rootLayout;
  }

}
