/*
 * Inflates dialog_countdown_finish and can add it to a parent. It requires the tv_complete text,
 * which becomes doneButton. getRoot returns the FrameLayout root.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rq.clock.R;

/**
 * Binding for the countdown-finished dialog: the message and the done button.
 */
public final class DialogCountdownFinishBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final TextView doneButton;

  public DialogCountdownFinishBinding(@NonNull FrameLayout rootView, @NonNull TextView doneButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountdownFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses parent only for layout params. The root is attached solely through the
    // explicit addView when attachToParent is true, and a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_countdown_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TextView doneButton = ViewBindings.findChildViewById(root, R.id.tv_complete);
    // This check runs after addView, so a missing tv_complete throws while the root may already be
    // attached to parent.
    if (doneButton == null) {
      String missingId = root.getResources().getResourceName(R.id.tv_complete);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogCountdownFinishBinding((FrameLayout) root, doneButton);
  }
}
