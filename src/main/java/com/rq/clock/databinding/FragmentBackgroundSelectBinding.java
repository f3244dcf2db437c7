/*
 * Inflates fragment_background_select and binds its ConstraintLayout root and one RecyclerView as
 * a ViewBinding.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rq.clock.R;

public final class FragmentBackgroundSelectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentBackgroundSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentBackgroundSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and then calling addView keeps root pointing at the inflated layout.
        // If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_background_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The RecyclerView lookup is delegated to FragmentWhiteNoiseBinding.find, and the
        // constructor's RecyclerView parameter fixes the type of its result.
        return new FragmentBackgroundSelectBinding((ConstraintLayout) root,
                FragmentWhiteNoiseBinding.find(root, R.id.recycle_background_select));
    }
}
