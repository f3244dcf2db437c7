/*
 * Binds dialog_countdown_day_time, a FrameLayout holding an inner ConstraintLayout, a FrameLayout,
 * three wheel pickers and two texts. Each picker is stored twice, once in the numbered time1 to
 * time3 fields and once in the dayPicker, monthPicker and yearPicker fields. Reads through either
 * name reach the same widget.
 */
package com.rq.clock.databinding;

public final class DialogCountdownDayTimeBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout flTime;

  @androidx.annotation.NonNull
  public final com.aigestudio.wheelpicker.widgets.WheelDayPicker time1;

  @androidx.annotation.NonNull
  public final com.aigestudio.wheelpicker.widgets.WheelMonthPicker time2;

  @androidx.annotation.NonNull
  public final com.aigestudio.wheelpicker.widgets.WheelYearPicker time3;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvDay;

  /** The names the dialog reads: the wheels by what they pick, the content area and the confirm text. */
  @androidx.annotation.NonNull
  public final com.aigestudio.wheelpicker.widgets.WheelYearPicker yearPicker;

  @androidx.annotation.NonNull
  public final com.aigestudio.wheelpicker.widgets.WheelMonthPicker monthPicker;

  @androidx.annotation.NonNull
  public final com.aigestudio.wheelpicker.widgets.WheelDayPicker dayPicker;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView confirmButton;

  /**
   * Arguments arrive in day, month, year order. time1 holds the day, time2 the month and time3 the
   * year. tvDay is stored both as tvDay and as confirmButton, and tvTitle is not stored.
   */
  public DialogCountdownDayTimeBinding(
      @androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clCon,
      @androidx.annotation.NonNull android.widget.FrameLayout flTime,
      @androidx.annotation.NonNull com.aigestudio.wheelpicker.widgets.WheelDayPicker dayPicker,
      @androidx.annotation.NonNull com.aigestudio.wheelpicker.widgets.WheelMonthPicker monthPicker,
      @androidx.annotation.NonNull com.aigestudio.wheelpicker.widgets.WheelYearPicker yearPicker,
      @androidx.annotation.NonNull android.widget.TextView tvDay,
      @androidx.annotation.NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.flTime = flTime;
    this.time1 = dayPicker;
    this.time2 = monthPicker;
    this.time3 = yearPicker;
    this.tvDay = tvDay;
    this.yearPicker = yearPicker;
    this.monthPicker = monthPicker;
    this.dayPicker = dayPicker;
    // rootLayout is the clCon argument, the inner ConstraintLayout, not the FrameLayout that
    // getRoot returns.
    this.rootLayout = clCon;
    this.confirmButton = tvDay;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }


  @androidx.annotation.NonNull
  public static DialogCountdownDayTimeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException. If
    // attachToParent is false, the root stays detached and the caller must place it.
    android.view.View root = inflater.inflate(com.rq.clock.R.layout.dialog_countdown_day_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Ids map by position: cl_con, fl_time, then day_picker, month_picker and year_picker in the
    // constructor's day-month-year order, then tv_day and tv_title. The lookups are unchecked, so
    // an absent id yields a null field, and the root cast requires a FrameLayout.
    return new DialogCountdownDayTimeBinding((android.widget.FrameLayout) root,
        root.findViewById(com.rq.clock.R.id.cl_con), root.findViewById(com.rq.clock.R.id.fl_time),
        root.findViewById(com.rq.clock.R.id.day_picker), root.findViewById(com.rq.clock.R.id.month_picker),
        root.findViewById(com.rq.clock.R.id.year_picker), root.findViewById(com.rq.clock.R.id.tv_day),
        root.findViewById(com.rq.clock.R.id.tv_title));
  }
}
