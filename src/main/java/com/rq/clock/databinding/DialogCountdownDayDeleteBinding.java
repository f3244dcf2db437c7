/*
 * Holds a dialog's root and content ConstraintLayouts and its cancel and delete TextViews. There
 * is no inflate, so the caller passes all of them in.
 */
package com.rq.clock.databinding;

public final class DialogCountdownDayDeleteBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnCancel;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnDelete;

  /**
   * rootView and clContent share a type, as do btnCancel, btnDelete and tvTitle, so argument order
   * is the only thing keeping them apart. tvTitle is not stored.
   */
  public DialogCountdownDayDeleteBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clContent,
      @androidx.annotation.NonNull android.widget.TextView btnCancel,
      @androidx.annotation.NonNull android.widget.TextView btnDelete,
      @androidx.annotation.NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

}
