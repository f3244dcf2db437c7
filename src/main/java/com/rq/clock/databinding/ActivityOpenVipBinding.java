package com.rq.clock.databinding;

/**
 * Binding for the open-VIP screen. It keeps the confirm button, agreement box, banner, loading
 * view, title list and price text.
 */
public final class ActivityOpenVipBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button btnConfirm;

  /**
   * cbAgreement is a CheckBox, so its state is read with isChecked. Nothing in this binding ties
   * it to btnConfirm.
   */
  @androidx.annotation.NonNull
  public final android.widget.CheckBox cbAgreement;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBanner;

  @androidx.annotation.NonNull
  public final com.rq.clock.ui.view.LoadingView loadingView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvTitleList;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvPrice;

  /**
   * The NonNull marks are lint hints. Argument order must follow this list because several
   * parameters share ImageView and RadioButton types.
   */
  public ActivityOpenVipBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.Button btnConfirm,
      @androidx.annotation.NonNull android.widget.CheckBox cbAgreement,
      @androidx.annotation.NonNull android.widget.ImageView ivBanner,
      @androidx.annotation.NonNull android.widget.ImageView ivLiwu,
      @androidx.annotation.NonNull android.widget.ImageView ivProduct,
      @androidx.annotation.NonNull com.rq.clock.ui.view.LoadingView loadingView,
      @androidx.annotation.NonNull android.widget.RadioGroup periodGroup,
      @androidx.annotation.NonNull android.widget.RadioButton rbMonth,
      @androidx.annotation.NonNull android.widget.RadioButton rbYear,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rcvTitleList,
      @androidx.annotation.NonNull android.widget.TextView tvPrice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAgreement = cbAgreement;
    this.ivBanner = ivBanner;
    this.loadingView = loadingView;
    this.rcvTitleList = rcvTitleList;
    this.tvPrice = tvPrice;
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
