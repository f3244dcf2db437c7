package com.rq.clock.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binding for the login dialog. loadingContainer is the FrameLayout argument; the SpinKitView
 * passed as loadingView is not stored.
 */
public final class DialogLoginBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final TextView registerText;

    /**
     * Only six of the eight arguments are kept. loadingView and agreeProtocolText are dropped, so
     * no field reaches them after construction.
     */
    public DialogLoginBinding(@NonNull FrameLayout rootView,
            @NonNull CheckBox agreeCheckBox,
            @NonNull ImageView logoImage,
            @NonNull FrameLayout loadingContainer,
            @NonNull SpinKitView loadingView,
            @NonNull TextView loginText,
            @NonNull TextView agreeProtocolText,
            @NonNull TextView registerText) {
        this.rootLayout = rootView;
        this.agreeCheckBox = agreeCheckBox;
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
}
