/*
 * Inflates dialog_login and exposes its root FrameLayout plus six children through final fields.
 * inflate resolves eight child ids through find, which throws a NullPointerException carrying the
 * resource name of the first id not found. It then hands the views to the constructor by position.
 * The SpinKitView and one TextView must exist in the layout but are not stored, so they cannot be
 * reached through this binding.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.rq.clock.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public final class DialogLoginBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final TextView registerText;

    public DialogLoginBinding(@NonNull FrameLayout rootView,
            @NonNull CheckBox agreeCheckBox,
            @NonNull ImageView closeIcon,
            @NonNull ImageView logoImage,
            @NonNull FrameLayout loadingContainer,
            @NonNull SpinKitView loadingView,
            @NonNull TextView loginText,
            @NonNull TextView agreeProtocolText,
            @NonNull TextView registerText) {
        this.rootLayout = rootView;
        this.agreeCheckBox = agreeCheckBox;
        this.closeIcon = closeIcon;
        this.logoImage = logoImage;
        this.loadingContainer = loadingContainer;
        this.loginText = loginText;
        this.registerText = registerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_login, parent, attachToParent);
        // Argument order must match the constructor's parameter list exactly. Each find call is
        // generic and takes its type from the parameter it fills, so a mismatch surfaces as a
        // ClassCastException at runtime, not as a compile error.
        return new DialogLoginBinding((FrameLayout) root, find(root, R.id.check_read), find(root, R.id.iv_close),
                find(root, R.id.iv_logo), find(root, R.id.frame_loading), find(root, R.id.spin_kit),
                find(root, R.id.tv_weixin), find(root, R.id.tv_agree), find(root, R.id.tv_qq));
    }

    private static <T extends View> T find(View root, int id) {
        // ViewBindings.findChildViewById searches only below root, not root itself, and returns
        // null when no descendant has the id.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
