package com.rq.clock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rq.clock.ui.view.NoScrollViewPager;

/**
 * Binding for the media select dialog (layout dialog_media_select), built by MediaSelectDialog
 * from the views it looks up.
 */
public final class DialogMediaSelectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The inner content layout, kept apart from rootView, which is the view getRoot reports.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView closeImage;
    /**
     * One rounded indicator per tab, paired with sceneVideoTab and whiteNoiseTab and their title
     * texts.
     */
    @NonNull
    public final RoundedImageView sceneVideoIndicator;
    @NonNull
    public final RoundedImageView whiteNoiseIndicator;
    @NonNull
    public final LinearLayout sceneVideoTab;
    @NonNull
    public final LinearLayout whiteNoiseTab;
    @NonNull
    public final TextView copyrightText;
    @NonNull
    public final TextView sceneVideoTitle;
    @NonNull
    public final TextView updateHintText;
    @NonNull
    public final TextView whiteNoiseTitle;
    /**
     * Typed as NoScrollViewPager from the app's ui.view package rather than as a plain ViewPager.
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Each argument goes to the field of the same name. Several share a type, so only argument
     * order decides, for example, which LinearLayout becomes sceneVideoTab.
     */
    public DialogMediaSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView closeImage,
            @NonNull RoundedImageView sceneVideoIndicator, @NonNull RoundedImageView whiteNoiseIndicator,
            @NonNull LinearLayout sceneVideoTab, @NonNull LinearLayout whiteNoiseTab,
            @NonNull TextView copyrightText, @NonNull TextView sceneVideoTitle, @NonNull TextView updateHintText,
            @NonNull TextView whiteNoiseTitle, @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.closeImage = closeImage;
        this.sceneVideoIndicator = sceneVideoIndicator;
        this.whiteNoiseIndicator = whiteNoiseIndicator;
        this.sceneVideoTab = sceneVideoTab;
        this.whiteNoiseTab = whiteNoiseTab;
        this.copyrightText = copyrightText;
        this.sceneVideoTitle = sceneVideoTitle;
        this.updateHintText = updateHintText;
        this.whiteNoiseTitle = whiteNoiseTitle;
        this.viewPager = viewPager;
    }

    /**
     * Returns the outer rootView passed first to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
