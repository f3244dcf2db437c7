package com.rq.clock.databinding;

/**
 * Binding for the alarm setting dialog. The hour and minute come from two EditTexts.
 */
public final class DialogAlarmSettingBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button saveButton;

  /**
   * hourInput and minuteInput hold free text. This class does no parsing and no range check, so the
   * reader must handle empty or out-of-range input such as 25 or 61.
   */
  @androidx.annotation.NonNull
  public final android.widget.EditText hourInput;

  @androidx.annotation.NonNull
  public final android.widget.EditText minuteInput;

  /**
   * hourInput and minuteInput share the EditText type, so passing them swapped compiles and exchanges
   * hour and minute.
   */
  public DialogAlarmSettingBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.Button saveButton,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clTitle,
      @androidx.annotation.NonNull android.widget.EditText hourInput,
      @androidx.annotation.NonNull android.widget.EditText minuteInput,
      @androidx.annotation.NonNull android.widget.TextView headerText,
      @androidx.annotation.NonNull android.widget.TextView minuteLabel,
      @androidx.annotation.NonNull android.widget.TextView inputLabel,
      @androidx.annotation.NonNull android.widget.TextView titleText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.hourInput = hourInput;
    this.minuteInput = minuteInput;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }
}
