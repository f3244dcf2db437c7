/*
 * Inflates dialog_solar_term into a ConstraintLayout root and binds three ImageViews and a
 * TextView found by id.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rq.clock.R;

/**
 * Binding for the solar term dialog: the term's picture, its title image, its text and a close button.
 */
public final class DialogSolarTermBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView pictureImage;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final TextView contentText;

    public DialogSolarTermBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
            @NonNull ImageView pictureImage, @NonNull ImageView titleImage, @NonNull TextView contentText) {
        this.rootLayout = rootView;
        this.closeImage = closeImage;
        this.pictureImage = pictureImage;
        this.titleImage = titleImage;
        this.contentText = contentText;
    }

    @NonNull
    public static DialogSolarTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When parent is given, the inflater builds the inflated root's layout params from it.
        View root = inflater.inflate(R.layout.dialog_solar_term, parent, attachToParent);
        // View.findViewById also checks root itself and returns null when no view matches. These
        // results go straight to the constructor with no check, so a missing id leaves that field
        // null instead of failing here.
        return new DialogSolarTermBinding((ConstraintLayout) root, root.findViewById(R.id.closeImage),
                root.findViewById(R.id.pictureImage), root.findViewById(R.id.titleImage),
                root.findViewById(R.id.contentText));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
