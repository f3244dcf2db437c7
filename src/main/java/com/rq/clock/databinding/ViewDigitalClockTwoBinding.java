/*
 * Holds the second digital skin's views as final fields: two DigitFloatView digits, a colon image,
 * a weather icon, three text labels, a divider and an inner content layout. The constructor only
 * copies its ten arguments, so the caller resolves the views and none is checked. getRoot returns
 * the outer rootLayout, not contentLayout.
 */
package com.rq.clock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rq.clock.ui.floatwindow.DigitFloatView;

/**
 * Binding for the second digital skin: hour and minute digits, a colon, the weather icon, the date
 * (labelTop), lunar date (labelMiddle) and temperature/location (labelBottom) lines.
 */
public final class ViewDigitalClockTwoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView colonImage;
    @NonNull
    public final ImageView weatherImage;
    @NonNull
    public final TextView labelTop;
    @NonNull
    public final TextView labelMiddle;
    @NonNull
    public final TextView labelBottom;
    @NonNull
    public final DigitFloatView hourDigit;
    @NonNull
    public final DigitFloatView minuteDigit;
    /**
     * Typed as plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * rootView is kept as rootLayout. Several parameters share a type, so argument order must
     * match. Swapping hourDigit and minuteDigit, or two of the labels, compiles silently.
     */
    public ViewDigitalClockTwoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
                                      @NonNull ImageView colonImage, @NonNull ImageView weatherImage,
                                      @NonNull TextView labelTop, @NonNull TextView labelMiddle,
                                      @NonNull TextView labelBottom, @NonNull DigitFloatView hourDigit,
                                      @NonNull DigitFloatView minuteDigit, @NonNull View divider) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.colonImage = colonImage;
        this.weatherImage = weatherImage;
        this.labelTop = labelTop;
        this.labelMiddle = labelMiddle;
        this.labelBottom = labelBottom;
        this.hourDigit = hourDigit;
        this.minuteDigit = minuteDigit;
        this.divider = divider;
    }

    /**
     * Returns the outer rootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
