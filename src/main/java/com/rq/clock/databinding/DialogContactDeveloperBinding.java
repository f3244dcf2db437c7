/*
 * Keeps a caller-supplied FrameLayout root and BaseWebView. getRoot returns the root, and the
 * class has no inflate.
 */
package com.rq.clock.databinding;

/**
 * Binding for the contact-developer dialog, which shows content in webView.
 */
public final class DialogContactDeveloperBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final com.rq.clock.ui.view.BaseWebView webView;

  /**
   * The devWebView argument is stored as webView. The second FrameLayout argument, linearLayout,
   * is not stored.
   */
  public DialogContactDeveloperBinding(
      @androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout linearLayout,
      @androidx.annotation.NonNull com.rq.clock.ui.view.BaseWebView devWebView) {
    this.rootView = rootView;
    this.webView = devWebView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

}
