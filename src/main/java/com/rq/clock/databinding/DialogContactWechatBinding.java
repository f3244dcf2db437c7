/*
 * Stores four caller-supplied views under a FrameLayout root: a copy button, a QR container and an
 * account text. The class does no inflating or id lookup of its own.
 */
package com.rq.clock.databinding;

/**
 * Binding for the contact dialog. rootView and qrContainer are both FrameLayouts.
 */
public final class DialogContactWechatBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button copyButton;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout qrContainer;

  @androidx.annotation.NonNull
  public final android.widget.TextView accountText;

  /**
   * The first and third arguments share a type, so swapping them compiles and makes getRoot return
   * the container instead of the root.
   */
  public DialogContactWechatBinding(
      @androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull android.widget.Button copyButton,
      @androidx.annotation.NonNull android.widget.FrameLayout qrContainer,
      @androidx.annotation.NonNull android.widget.TextView accountText) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.qrContainer = qrContainer;
    this.accountText = accountText;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

}
