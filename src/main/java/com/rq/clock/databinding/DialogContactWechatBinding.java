package com.rq.clock.databinding;

/**
 * Binding for the contact dialog. rootView and rlCon are both FrameLayouts.
 */
public final class DialogContactWechatBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button btnSure;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout rlCon;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvWxInfo;

  /**
   * The first and third arguments share a type, so swapping them compiles but changes the view
   * getRoot returns.
   */
  public DialogContactWechatBinding(
      @androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull android.widget.Button btnSure,
      @androidx.annotation.NonNull android.widget.FrameLayout rlCon,
      @androidx.annotation.NonNull android.widget.TextView tvWxInfo) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.rlCon = rlCon;
    this.tvWxInfo = tvWxInfo;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

}
