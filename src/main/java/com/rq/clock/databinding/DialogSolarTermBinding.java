package com.rq.clock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for the solar term dialog; getRoot returns the ConstraintLayout passed as rootView.
 */
public final class DialogSolarTermBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView dateText;

    /**
     * contentLayout is accepted but not stored; iconImage, coverImage, arrowImage and dateText are
     * kept in argument order.
     */
    public DialogSolarTermBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconImage,
            @NonNull RoundedImageView coverImage,
            @NonNull ImageView arrowImage,
            @NonNull TextView dateText) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.coverImage = coverImage;
        this.arrowImage = arrowImage;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
