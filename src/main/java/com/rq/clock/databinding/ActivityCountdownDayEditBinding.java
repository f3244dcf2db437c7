/*
 * Inflates the countdown-day edit layout and hands eleven views to the constructor, which stores
 * them in final fields for the screen to use. Unlike the other bindings here, the lookups are
 * written inline in the constructor call, one findViewById per parameter, rather than driven by an
 * array of ids.
 */
package com.rq.clock.databinding;

/**
 * Binding for the countdown-day edit screen: the name, the date, the repeat and reminder rows (the
 * popups drop down from the rows), the count-down switch and the back, delete and save buttons.
 */
public final class ActivityCountdownDayEditBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView backImage;

  @androidx.annotation.NonNull
  public final android.widget.TextView deleteText;

  @androidx.annotation.NonNull
  public final android.widget.TextView saveText;

  @androidx.annotation.NonNull
  public final android.widget.EditText nameEdit;

  @androidx.annotation.NonNull
  public final android.widget.TextView dateText;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout repeatLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView repeatText;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout reminderLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView reminderText;

  /**
   * Every field here is named exactly as its id, as with skSwitchCompat.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.SwitchCompat skSwitchCompat;

  /**
   * The parameters follow the field order, root first; the constructor is public and only stores
   * what it receives.
   */
  public ActivityCountdownDayEditBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView backImage,
      @androidx.annotation.NonNull android.widget.TextView deleteText,
      @androidx.annotation.NonNull android.widget.TextView saveText,
      @androidx.annotation.NonNull android.widget.EditText nameEdit,
      @androidx.annotation.NonNull android.widget.TextView dateText,
      @androidx.annotation.NonNull android.widget.LinearLayout repeatLayout,
      @androidx.annotation.NonNull android.widget.TextView repeatText,
      @androidx.annotation.NonNull android.widget.LinearLayout reminderLayout,
      @androidx.annotation.NonNull android.widget.TextView reminderText,
      @androidx.annotation.NonNull androidx.appcompat.widget.SwitchCompat skSwitchCompat) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.deleteText = deleteText;
    this.saveText = saveText;
    this.nameEdit = nameEdit;
    this.dateText = dateText;
    this.repeatLayout = repeatLayout;
    this.repeatText = repeatText;
    this.reminderLayout = reminderLayout;
    this.reminderText = reminderText;
    this.skSwitchCompat = skSwitchCompat;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityCountdownDayEditBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller adds the root itself.
    android.view.View root = inflater.inflate(com.rq.clock.R.layout.activity_countdown_day_edit, null, false);
    // The root is cast to LinearLayout, so the layout's top element must be one. Each findViewById
    // result is matched to its parameter by position, and Java infers the generic return type from
    // that parameter. For instance, the id skSwitchCompat fills the last parameter as a
    // SwitchCompat, and a view of another class there raises ClassCastException.
    return new ActivityCountdownDayEditBinding((android.widget.LinearLayout) root,
        root.findViewById(com.rq.clock.R.id.backImage), root.findViewById(com.rq.clock.R.id.deleteText),
        root.findViewById(com.rq.clock.R.id.saveText), root.findViewById(com.rq.clock.R.id.nameEdit),
        root.findViewById(com.rq.clock.R.id.dateText), root.findViewById(com.rq.clock.R.id.repeatLayout),
        root.findViewById(com.rq.clock.R.id.repeatText), root.findViewById(com.rq.clock.R.id.reminderLayout),
        root.findViewById(com.rq.clock.R.id.reminderText), root.findViewById(com.rq.clock.R.id.skSwitchCompat));
  }
}
