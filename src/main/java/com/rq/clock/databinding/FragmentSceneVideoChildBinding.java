package com.rq.clock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.rq.clock.ui.view.LoadingView;

/**
 * Binding for the scene video child fragment.
 */
public final class FragmentSceneVideoChildBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only rootView and recyclerView are kept. contentLayout, loadingView, the SpinKitView
     * progressBar and hintText are dropped after construction.
     */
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
}
