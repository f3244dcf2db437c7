/*
 * Inflates dialog_webpage and binds a close ImageView, a ProgressBar, a title TextView and a
 * WebView under a ConstraintLayout root. inflate inflates detached and attaches to the parent
 * itself. It then resolves the four children through nested null checks that share one id
 * variable, so a single exit point can report whichever lookup failed.
 */
package com.rq.clock.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogWebpageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;

    public DialogWebpageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImage,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleText,
            @NonNull WebView webView) {
        this.rootLayout = rootView;
        this.closeImage = closeImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogWebpageBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view by hand keeps root as the inflated layout,
        // whereas inflating with true returns parent. When attachToParent is true, parent must not
        // be null, because addView is called on it.
        View root = inflater.inflate(com.rq.clock.R.layout.dialog_webpage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned just before each lookup, so when the nested ifs fall through it still
        // holds the id that returned null. For example, if iv_close and progressBar are found but
        // tv_title is not, the message names tv_title and web_service is never searched.
        int id = com.rq.clock.R.id.iv_close;
        ImageView closeImage = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (closeImage != null) {
            id = com.rq.clock.R.id.progressBar;
            ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
                id = com.rq.clock.R.id.tv_title;
                TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (titleText != null) {
                    id = com.rq.clock.R.id.web_service;
                    WebView webView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (webView != null) {
                        return new DialogWebpageBinding((ConstraintLayout) root, closeImage, progressBar, titleText, webView);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
