package com.rq.clock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binding for the update name dialog. The root is a FrameLayout, and contentLayout is a separate
 * ConstraintLayout field.
 */
public final class DialogUpdateNameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;

    /**
     * loadingContainer, loadingView and titleText are accepted but not stored, so no field of this
     * binding reaches those views.
     */
    public DialogUpdateNameBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout loadingContainer,
            @NonNull EditText nameEdit,
            @NonNull ConstraintLayout contentLayout,
            @NonNull SpinKitView loadingView,
            @NonNull TextView cancelText,
            @NonNull TextView confirmText,
            @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.nameEdit = nameEdit;
        this.contentLayout = contentLayout;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
