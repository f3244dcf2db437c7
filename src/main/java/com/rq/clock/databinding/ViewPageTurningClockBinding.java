/*
 * Holds the three flip cards of the page-turning clock under a ConstraintLayout root. The
 * constructor stores its arguments without any lookups, so the caller finds the views. All three
 * cards share the FlipLayout type, so argument order alone decides which card is hour, minute or
 * second.
 */
package com.rq.clock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rq.clock.ui.view.FlipLayout;

/**
 * Binding for the page-turning clock: hour, minute and second flip cards.
 */
public final class ViewPageTurningClockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FlipLayout hourFlip;
    @NonNull
    public final FlipLayout minuteFlip;
    @NonNull
    public final FlipLayout secondFlip;

    public ViewPageTurningClockBinding(@NonNull ConstraintLayout rootView, @NonNull FlipLayout hourFlip,
                                       @NonNull FlipLayout minuteFlip, @NonNull FlipLayout secondFlip) {
        this.rootLayout = rootView;
        this.hourFlip = hourFlip;
        this.minuteFlip = minuteFlip;
        this.secondFlip = secondFlip;
    }

    /**
     * Returns rootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
