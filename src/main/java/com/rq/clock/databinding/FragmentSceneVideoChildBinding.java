/*
 * Inflates fragment_scene_video_child under a FrameLayout root and keeps only the RecyclerView as
 * a field. inflate looks up five children through FragmentWhiteNoiseBinding.find, in the
 * constructor's parameter order. The ConstraintLayout, LoadingView, SpinKitView and TextView are
 * passed in but discarded.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.rq.clock.R;
import com.rq.clock.ui.view.LoadingView;

public final class FragmentSceneVideoChildBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentSceneVideoChildBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LoadingView loadingView,
            @NonNull RecyclerView recyclerView,
            @NonNull SpinKitView progressBar,
            @NonNull TextView hintText) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentSceneVideoChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // root stays the inflated FrameLayout because attaching is done afterwards with addView.
        // That call requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_scene_video_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The five find calls must follow the constructor order: content_layout, loading_view, rv,
        // progressBar, tv_hint. Each result's type is taken from the parameter it fills.
        return new FragmentSceneVideoChildBinding((FrameLayout) root,
                FragmentWhiteNoiseBinding.find(root, R.id.content_layout),
                FragmentWhiteNoiseBinding.find(root, R.id.loading_view),
                FragmentWhiteNoiseBinding.find(root, R.id.rv),
                FragmentWhiteNoiseBinding.find(root, R.id.progressBar),
                FragmentWhiteNoiseBinding.find(root, R.id.tv_hint));
    }
}
