package com.rq.clock.databinding;

/**
 * Binding for the countdown-day hint dialog. Its two action views are TextViews.
 */
public final class DialogCountdownDayHintBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnCancel;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnEdit;

  /**
   * btnCancel and btnEdit share the TextView type, so their order in the call decides which action
   * each field gets.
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
