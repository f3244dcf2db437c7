/*
 * Holds a ConstraintLayout root and a WebView. The class has no inflate, so whoever calls the
 * constructor supplies both views.
 */
package com.rq.clock.databinding;

public final class ActivityWebBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.webkit.WebView webView;

  /**
   * The ProgressBar argument is not kept; only rootView and webView are stored.
   */
  public ActivityWebBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ProgressBar progressBar,
      @androidx.annotation.NonNull android.webkit.WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

}
