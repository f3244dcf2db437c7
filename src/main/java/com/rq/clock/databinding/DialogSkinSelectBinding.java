/*
 * Inflates the skin dialog layout and resolves eleven child views: the content layout, three tabs
 * with a row, text and indicator each, and a progress bar. Every lookup goes through the package
 * helper FragmentWhiteNoiseBinding.find, which throws on a missing id. A binding is therefore
 * returned only once all views exist. The constructor itself just stores what it is given.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rq.clock.R;

/**
 * Binding for the skin dialog (layout dialog_skin_select): three tabs, each a row with its text
 * and indicator, over the tab fragments' container basic_frame.
 */
public final class DialogSkinSelectBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout skinTab;
    @NonNull
    public final LinearLayout backgroundTab;
    @NonNull
    public final LinearLayout textColorTab;
    @NonNull
    public final TextView skinTabText;
    @NonNull
    public final TextView backgroundTabText;
    @NonNull
    public final TextView textColorTabText;
    @NonNull
    public final ImageView skinTabIndicator;
    @NonNull
    public final ImageView backgroundTabIndicator;
    @NonNull
    public final ImageView textColorTabIndicator;
    /**
     * Resolved from the id progress; the only child view outside the tab sets besides
     * contentLayout.
     */
    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * Three tabs times three views share types, so the argument order alone decides which view
     * lands in which field.
     */
    public DialogSkinSelectBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout skinTab, @NonNull LinearLayout backgroundTab, @NonNull LinearLayout textColorTab,
            @NonNull TextView skinTabText, @NonNull TextView backgroundTabText, @NonNull TextView textColorTabText,
            @NonNull ImageView skinTabIndicator, @NonNull ImageView backgroundTabIndicator,
            @NonNull ImageView textColorTabIndicator, @NonNull ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.skinTab = skinTab;
        this.backgroundTab = backgroundTab;
        this.textColorTab = textColorTab;
        this.skinTabText = skinTabText;
        this.backgroundTabText = backgroundTabText;
        this.textColorTabText = textColorTabText;
        this.skinTabIndicator = skinTabIndicator;
        this.backgroundTabIndicator = backgroundTabIndicator;
        this.textColorTabIndicator = textColorTabIndicator;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and attaches manually when asked, so attachToParent true needs a non-null
     * parent. Java evaluates arguments left to right, so the first id in the list below that is
     * missing is the one named in the exception.
     */
    @NonNull
    public static DialogSkinSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_skin_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // find's type parameter is inferred from each constructor parameter, so a view of the
        // wrong class throws ClassCastException here rather than inside find. The theme ids fill
        // the skin fields: linear_theme, tv_theme and iv_theme_select. iv_text_color fills
        // textColorTabIndicator, and progress fills loadingProgress.
        return new DialogSkinSelectBinding((FrameLayout) root, FragmentWhiteNoiseBinding.find(root, R.id.cl_content),
                FragmentWhiteNoiseBinding.find(root, R.id.linear_theme),
                FragmentWhiteNoiseBinding.find(root, R.id.linear_background),
                FragmentWhiteNoiseBinding.find(root, R.id.linear_text_color),
                FragmentWhiteNoiseBinding.find(root, R.id.tv_theme),
                FragmentWhiteNoiseBinding.find(root, R.id.tv_background),
                FragmentWhiteNoiseBinding.find(root, R.id.tv_text_color),
                FragmentWhiteNoiseBinding.find(root, R.id.iv_theme_select),
                FragmentWhiteNoiseBinding.find(root, R.id.iv_background_select),
                FragmentWhiteNoiseBinding.find(root, R.id.iv_text_color),
                FragmentWhiteNoiseBinding.find(root, R.id.progress));
    }
}
