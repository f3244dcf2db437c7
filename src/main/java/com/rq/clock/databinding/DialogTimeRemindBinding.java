/*
 * Binds an existing ConstraintLayout root and one ImageView into a ViewBinding. bind takes a view
 * that is already inflated, casts it to ConstraintLayout and fetches the single child with
 * findViewById.
 */
package com.rq.clock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the time remind dialog: the picture on a full-screen root that closes it when tapped.
 */
public final class DialogTimeRemindBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivContent;

    public DialogTimeRemindBinding(@NonNull ConstraintLayout clRoot, @NonNull ImageView ivContent) {
        this.clRoot = clRoot;
        this.ivContent = ivContent;
    }

    @NonNull
    public static DialogTimeRemindBinding bind(@NonNull View root) {
        // findViewById returns null when ivContent is absent, and that result is stored without a
        // check.
        return new DialogTimeRemindBinding((ConstraintLayout) root, root.findViewById(com.rq.clock.R.id.ivContent));
    }

    @Override
    @NonNull
    public View getRoot() {
        return clRoot;
    }
}
