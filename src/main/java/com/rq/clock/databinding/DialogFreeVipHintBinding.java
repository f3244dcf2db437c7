package com.rq.clock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps four views of the free VIP hint dialog; getRoot returns the outer layout passed as
 * rootView.
 */
public final class DialogFreeVipHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    /**
     * Argument order matters: the second argument is dropped and the third becomes contentLayout.
     * watchAdText is not kept either.
     */
    public DialogFreeVipHintBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayoutParam,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull TextView watchAdText) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
