/*
 * Wraps the inflated activity_countdown_day tree and keeps direct references to its image views,
 * task list and three texts. The static inflate method builds the tree with no parent, looks each
 * view up by id and passes them to the constructor. The constructor keeps nine of its twelve
 * arguments as final fields. getRoot hands back the ConstraintLayout at the top of that tree.
 */
package com.rq.clock.databinding;

public final class ActivityCountdownDayBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView backgroundImageView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView closeImageView;

  @androidx.annotation.NonNull
  public final com.makeramen.roundedimageview.RoundedImageView defaultImageView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView taskRecyclerView;

  @androidx.annotation.NonNull
  public final android.widget.TextView timeTextView;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleTextView;

  @androidx.annotation.NonNull
  public final android.widget.TextView yearTextView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView editImageView;

  /**
   * Takes twelve views in a fixed order. customImageView, labelTextView and noteTextView are not
   * kept as fields, so what arrives in those slots has no effect. The other nine must arrive in
   * declared order, because several share a type and a swap still compiles.
   */
  public ActivityCountdownDayBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView backgroundImageView,
      @androidx.annotation.NonNull android.widget.ImageView closeImageView,
      @androidx.annotation.NonNull com.makeramen.roundedimageview.RoundedImageView customImageView,
      @androidx.annotation.NonNull com.makeramen.roundedimageview.RoundedImageView defaultImageView,
      @androidx.annotation.NonNull android.widget.ImageView editImageView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView taskRecyclerView,
      @androidx.annotation.NonNull android.widget.TextView labelTextView,
      @androidx.annotation.NonNull android.widget.TextView timeTextView,
      @androidx.annotation.NonNull android.widget.TextView titleTextView,
      @androidx.annotation.NonNull android.widget.TextView yearTextView,
      @androidx.annotation.NonNull android.widget.TextView noteTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.closeImageView = closeImageView;
    this.defaultImageView = defaultImageView;
    this.taskRecyclerView = taskRecyclerView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.yearTextView = yearTextView;
    this.editImageView = editImageView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  /**
   * The layout has one progress bar and one title, so they also stand for customImageView and
   * labelTextView/noteTextView.
   */
  @androidx.annotation.NonNull
  public static ActivityCountdownDayBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false means the root's layout_ attributes get no
    // LayoutParams from a container. The cast below throws ClassCastException if the layout's top
    // element is not a ConstraintLayout.
    android.view.View root = inflater.inflate(com.rq.clock.R.layout.activity_countdown_day, null, false);
    // findViewById returns null for an id absent from the layout. These lookups go to the
    // constructor unchecked, so a missing id ends up as a null field.
    com.makeramen.roundedimageview.RoundedImageView bar = root.findViewById(com.rq.clock.R.id.defaultImageView);
    android.widget.TextView title = root.findViewById(com.rq.clock.R.id.titleTextView);
    // Argument trace: bar fills both the customImageView and the defaultImageView slots, and title
    // fills the labelTextView, titleTextView and noteTextView slots. Of these, only
    // defaultImageView and titleTextView are stored, and they hold the views with ids
    // defaultImageView and titleTextView.
    return new ActivityCountdownDayBinding((androidx.constraintlayout.widget.ConstraintLayout) root,
        root.findViewById(com.rq.clock.R.id.backgroundImageView), root.findViewById(com.rq.clock.R.id.closeImageView),
        bar, bar, root.findViewById(com.rq.clock.R.id.editImageView), root.findViewById(com.rq.clock.R.id.taskRecyclerView),
        title, root.findViewById(com.rq.clock.R.id.timeTextView), title, root.findViewById(com.rq.clock.R.id.yearTextView), title);
  }
}
