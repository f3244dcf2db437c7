/*
 * Inflates view_digit and binds two ImageViews under a ConstraintLayout root. inflate inflates
 * detached and then attaches the root to parent when asked. It then checks each image in turn and
 * throws a NullPointerException carrying the resource name of the first one missing.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rq.clock.R;

public final class ViewDigitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;

    public ViewDigitBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView firstImage,
                             @NonNull ImageView secondImage) {
        this.rootLayout = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewDigitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards keeps root as the inflated layout. If
        // attachToParent is true and parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.view_digit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        ImageView firstImage = ViewBindings.findChildViewById(root, R.id.firstImage);
        // firstImage is checked before secondImage is even looked up, so if both are missing the
        // message names firstImage.
        if (firstImage != null) {
            ImageView secondImage = ViewBindings.findChildViewById(root, R.id.secondImage);
            if (secondImage != null) {
                return new ViewDigitBinding((ConstraintLayout)root, firstImage, secondImage);
            }
            else {
                // This branch is reached only when firstImage exists and secondImage does not.
                String missingId = root.getResources().getResourceName(R.id.secondImage);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        else {
            String missingId = root.getResources().getResourceName(R.id.firstImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
