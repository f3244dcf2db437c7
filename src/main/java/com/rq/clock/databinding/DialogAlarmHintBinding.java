/*
 * Holds a dialog's root ConstraintLayout, confirm button and message text. The class has no
 * inflate, so the caller supplies every view through the constructor.
 */
package com.rq.clock.databinding;

public final class DialogAlarmHintBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button confirmButton;

  @androidx.annotation.NonNull
  public final android.widget.TextView messageText;

  /**
   * Of the five arguments, only rootView, confirmButton and messageText become fields. clTitle and
   * tvDialogTitle are accepted but not stored.
   */
  public DialogAlarmHintBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.Button confirmButton,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clTitle,
      @androidx.annotation.NonNull android.widget.TextView messageText,
      @androidx.annotation.NonNull android.widget.TextView tvDialogTitle) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

}
