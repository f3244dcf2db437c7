package com.rq.clock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the time remind dialog with a close image.
 */
public final class DialogTimeRemindBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView closeImage;

    /**
     * All three arguments are stored. rootView backs getRoot, and contentLayout is held
     * separately.
     */
    public DialogTimeRemindBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView closeImage) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.closeImage = closeImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
