package com.rq.clock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rq.clock.ui.floatwindow.DigitFloatView;

/**
 * Binding for the digital clock layout, holding three DigitFloatView fields and two separator images.
 */
public final class ViewDigitalClockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView colonImage;
    @NonNull
    public final ImageView separatorImage;
    @NonNull
    public final DigitFloatView hourDigit;
    @NonNull
    public final DigitFloatView minuteDigit;
    @NonNull
    public final DigitFloatView secondDigit;

    /**
     * All six views are stored unchanged. Argument order must match the hour, minute and second
     * DigitFloatView parameters, or the fields point at the wrong digits.
     */
    public ViewDigitalClockBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView colonImage,
                                    @NonNull ImageView separatorImage,
                                    @NonNull DigitFloatView hourDigit,
                                    @NonNull DigitFloatView minuteDigit,
                                    @NonNull DigitFloatView secondDigit) {
        this.rootLayout = rootView;
        this.colonImage = colonImage;
        this.separatorImage = separatorImage;
        this.hourDigit = hourDigit;
        this.minuteDigit = minuteDigit;
        this.secondDigit = secondDigit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
