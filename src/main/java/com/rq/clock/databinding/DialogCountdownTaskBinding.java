/*
 * Inflates dialog_countdown_task into a FrameLayout and can add it to a parent. It requires two
 * children, the expansion icon and the task RecyclerView, before building the binding. getRoot
 * returns frameRoot.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rq.clock.R;

/**
 * Binding for the countdown segments dialog: the dimmed frame, the collapse icon and the list.
 */
public final class DialogCountdownTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout frameRoot;
  @NonNull
  public final ImageView ivExpansion;
  @NonNull
  public final RecyclerView taskList;

  public DialogCountdownTaskBinding(@NonNull FrameLayout frameRoot, @NonNull ImageView ivExpansion,
      @NonNull RecyclerView taskList) {
    this.frameRoot = frameRoot;
    this.ivExpansion = ivExpansion;
    this.taskList = taskList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return frameRoot;
  }

  @NonNull
  public static DialogCountdownTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_countdown_task, parent, false);
    // The root is attached before any lookup, so a failing lookup below leaves it already added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the lookup in progress, so the shared throw reports the id last tried. That is
    // iv_expansion when the icon is absent, and otherwise rcv_countdown_task.
    int id = R.id.iv_expansion;
    ImageView ivExpansion = ViewBindings.findChildViewById(root, id);
    if (ivExpansion != null) {
      id = R.id.rcv_countdown_task;
      RecyclerView taskList = ViewBindings.findChildViewById(root, id);
      if (taskList != null) {
        return new DialogCountdownTaskBinding((FrameLayout) root, ivExpansion, taskList);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
