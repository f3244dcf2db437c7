/*
 * Wraps a root ConstraintLayout, a nested ConstraintLayout and two TextViews as a ViewBinding, and
 * stores all four constructor arguments unchanged. No factory method exists, so whoever builds it
 * must find the views and supply them in the constructor's order.
 */
package com.rq.clock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogOpenVipHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    public DialogOpenVipHintBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView messageText) {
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
