package com.rq.clock.databinding;

/**
 * Binding for the health helper form: four check boxes, four text inputs and a table icon.
 */
public final class ActivityHealthHelperBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * box1 to box4 are told apart only by number, so their order in the constructor call decides
   * which box each field refers to.
   */
  @androidx.annotation.NonNull
  public final android.widget.CheckBox box1;

  @androidx.annotation.NonNull
  public final android.widget.CheckBox box2;

  @androidx.annotation.NonNull
  public final android.widget.CheckBox box3;

  @androidx.annotation.NonNull
  public final android.widget.CheckBox box4;

  /**
   * These are EditTexts, so age, height and weight arrive as text. Parsing and range checks are
   * not done in this class.
   */
  @androidx.annotation.NonNull
  public final android.widget.EditText editAge;

  @androidx.annotation.NonNull
  public final android.widget.EditText editHeight;

  @androidx.annotation.NonNull
  public final android.widget.EditText editName;

  @androidx.annotation.NonNull
  public final android.widget.EditText editWeight;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivTableIcon;

  /**
   * Most parameters repeat a type (ConstraintLayout, EditText, ImageView, TextView), so a
   * misordered call still compiles. The order here is age, height, name, weight for the EditTexts.
   */
  public ActivityHealthHelperBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.CheckBox box1,
      @androidx.annotation.NonNull android.widget.CheckBox box2,
      @androidx.annotation.NonNull android.widget.CheckBox box3,
      @androidx.annotation.NonNull android.widget.CheckBox box4,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout layoutAge,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout layoutHeight,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout layoutName,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout layoutWeight,
      @androidx.annotation.NonNull android.widget.EditText editAge,
      @androidx.annotation.NonNull android.widget.EditText editHeight,
      @androidx.annotation.NonNull android.widget.EditText editName,
      @androidx.annotation.NonNull android.widget.EditText editWeight,
      @androidx.annotation.NonNull android.widget.ImageView ivTableIcon,
      @androidx.annotation.NonNull android.widget.ImageView ivWeightIcon,
      @androidx.annotation.NonNull android.widget.ImageView ivWeightIcon2,
      @androidx.annotation.NonNull android.widget.ImageView ivWeightIcon3,
      @androidx.annotation.NonNull android.widget.ImageView ivWeightIcon4,
      @androidx.annotation.NonNull android.widget.TextView textView10,
      @androidx.annotation.NonNull android.widget.TextView textView6,
      @androidx.annotation.NonNull android.widget.TextView textView7,
      @androidx.annotation.NonNull android.widget.TextView textView8,
      @androidx.annotation.NonNull android.widget.TextView textView9,
      @androidx.annotation.NonNull android.widget.TextView tvAbout,
      @androidx.annotation.NonNull android.widget.TextView tvAge,
      @androidx.annotation.NonNull android.widget.TextView tvHeight,
      @androidx.annotation.NonNull android.widget.TextView tvName,
      @androidx.annotation.NonNull android.widget.TextView tvWeight,
      @androidx.annotation.NonNull android.widget.TextView tvTitle,
      @androidx.annotation.NonNull android.widget.TextView tvSubtitle,
      @androidx.annotation.NonNull android.widget.TextView tvNote) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.box4 = box4;
    this.editAge = editAge;
    this.editHeight = editHeight;
    this.editName = editName;
    this.editWeight = editWeight;
    this.ivTableIcon = ivTableIcon;
  }

  /**
   * Returns the root view given at construction.
   */
  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

}
