package com.rq.clock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the text color selection fragment; both views are stored exactly as passed.
 */
public final class FragmentTextColorSelectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentTextColorSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * The fragment's root is rootLayout, not recyclerView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
