/*
 * Holds the views of another digital clock skin: a rounded background image, the shadow wrapper,
 * two label lines and the clock view. The binding performs no lookups. The constructor keeps
 * exactly the six views it receives, so the caller resolves them first. getRoot returns the first
 * constructor argument.
 */
package com.rq.clock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.enjoytoday.shadow.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rq.clock.ui.view.clock.DigitalClockView;

/**
 * Binding for the third digital skin: a rounded background card in a shadow, the month-day
 * (labelTop) and lunar date (labelBottom) lines, and a DigitalClockView.
 */
public final class ViewDigitalClockThreeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RoundedImageView backgroundImage;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final TextView labelTop;
    @NonNull
    public final TextView labelBottom;
    @NonNull
    public final DigitalClockView clockView;

    /**
     * rootView is kept as rootLayout. The two TextView parameters are told apart only by position,
     * so swapping them compiles.
     */
    public ViewDigitalClockThreeBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView backgroundImage,
                                        @NonNull ShadowLayout shadowLayout, @NonNull TextView labelTop,
                                        @NonNull TextView labelBottom, @NonNull DigitalClockView clockView) {
        this.rootLayout = rootView;
        this.backgroundImage = backgroundImage;
        this.shadowLayout = shadowLayout;
        this.labelTop = labelTop;
        this.labelBottom = labelBottom;
        this.clockView = clockView;
    }

    /**
     * Returns rootLayout for ViewBinding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
