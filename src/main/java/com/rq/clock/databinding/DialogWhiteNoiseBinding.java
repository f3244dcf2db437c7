package com.rq.clock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for the white noise dialog. recyclerView and coverImage are held alongside contentLayout
 * and listLayout.
 */
public final class DialogWhiteNoiseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout listLayout;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;

    /**
     * Twelve views are accepted but only eight are kept: tagListLayout, cardView, loadingView and
     * tagHintText have no field. Parameter order differs from field order, so pass views by
     * position carefully.
     */
    public DialogWhiteNoiseBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout tagListLayout,
            @NonNull CardView cardView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout listLayout,
            @NonNull RoundedImageView coverImage,
            @NonNull RecyclerView recyclerView,
            @NonNull SpinKitView loadingView,
            @NonNull TextView cancelText,
            @NonNull TextView confirmText,
            @NonNull TextView tagHintText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
