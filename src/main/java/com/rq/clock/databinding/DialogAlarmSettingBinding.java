package com.rq.clock.databinding;

/**
 * Binding for the alarm setting dialog. The hour and minute come from two EditTexts.
 */
public final class DialogAlarmSettingBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button btnDialogSure;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  /**
   * etHour and etMinute hold free text. This class does no parsing and no range check, so the
   * reader must handle empty or out-of-range input such as 25 or 61.
   */
  @androidx.annotation.NonNull
  public final android.widget.EditText etHour;

  @androidx.annotation.NonNull
  public final android.widget.EditText etMinute;

  /**
   * etHour and etMinute share the EditText type, so passing them swapped compiles and exchanges
   * hour and minute.
   */
  public DialogAlarmSettingBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.Button btnDialogSure,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clTitle,
      @androidx.annotation.NonNull android.widget.EditText etHour,
      @androidx.annotation.NonNull android.widget.EditText etMinute,
      @androidx.annotation.NonNull android.widget.TextView textView,
      @androidx.annotation.NonNull android.widget.TextView textView2,
      @androidx.annotation.NonNull android.widget.TextView textView3,
      @androidx.annotation.NonNull android.widget.TextView tvName) {
    this.rootView = rootView;
    this.btnDialogSure = btnDialogSure;
    this.clTitle = clTitle;
    this.etHour = etHour;
    this.etMinute = etMinute;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

}
