package com.rq.clock.databinding;

/**
 * Binding for the signature screen. It keeps the agreement box, content area, frame container,
 * image, title list and tips text.
 */
public final class ActivitySignatureBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.CheckBox cbAgreement;

  /**
   * contentLayout and rootView are both ConstraintLayouts, so a swapped pair still compiles and
   * getRoot would return the inner layout.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout frameContainer;

  @androidx.annotation.NonNull
  public final android.widget.ImageView iv;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvTitleList;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTips;

  /**
   * Several TextView parameters sit next to each other, so only the order keeps tvTips pointing at
   * the right view.
   */
  public ActivitySignatureBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.CheckBox cbAgreement,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      @androidx.annotation.NonNull android.widget.FrameLayout frameContainer,
      @androidx.annotation.NonNull android.widget.ImageView iv,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rcvTitleList,
      @androidx.annotation.NonNull android.widget.TextView tvSubTitle,
      @androidx.annotation.NonNull android.widget.TextView tvSure,
      @androidx.annotation.NonNull android.widget.TextView tvTips,
      @androidx.annotation.NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.iv = iv;
    this.rcvTitleList = rcvTitleList;
    this.tvTips = tvTips;
  }

  /**
   * Returns the root view given to the constructor.
   */
  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

}
