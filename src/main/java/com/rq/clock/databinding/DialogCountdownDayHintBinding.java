/*
 * Binds dialog_countdown_day_hint and exposes some views under two names: clContent and rootLayout
 * are one object, btnEdit and confirmButton are one, and the tvTitle argument is kept as
 * messageText. inflate can attach the root to a given parent. It then resolves three children by
 * id without checking them.
 */
package com.rq.clock.databinding;

public final class DialogCountdownDayHintBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnCancel;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnEdit;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView confirmButton;

  @androidx.annotation.NonNull
  public final android.widget.TextView messageText;

  /**
   * tvTitle has no field of its own; it is reachable only as messageText.
   */
  public DialogCountdownDayHintBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clContent,
      @androidx.annotation.NonNull android.widget.TextView btnCancel,
      @androidx.annotation.NonNull android.widget.TextView btnEdit,
      @androidx.annotation.NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.rootLayout = clContent;
    this.confirmButton = btnEdit;
    this.messageText = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  /**
   * The layout has one button, the confirm one, so it is both btnCancel and btnEdit.
   */
  @androidx.annotation.NonNull
  public static DialogCountdownDayHintBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, but attaching happens only through addView below. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    android.view.View root = inflater.inflate(com.rq.clock.R.layout.dialog_countdown_day_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // tv_confirm is passed as both btnCancel and btnEdit, so btnCancel, btnEdit and confirmButton
    // all become one view. Setting a click listener through any of them replaces the listener set
    // through the others.
    android.widget.TextView confirm = root.findViewById(com.rq.clock.R.id.tv_confirm);
    return new DialogCountdownDayHintBinding((androidx.constraintlayout.widget.ConstraintLayout) root,
        root.findViewById(com.rq.clock.R.id.cl_content), confirm, confirm, root.findViewById(com.rq.clock.R.id.tv_title));
  }
}
