/*
 * Inflates the white noise tab and resolves its ten child views through find, a package-level
 * helper that the skin dialog and scene video bindings also call. find looks an id up under a root
 * and throws NullPointerException naming the resource when the id is absent. Every binding built
 * on it is therefore either complete or not built at all. The constructor is private, so inflate
 * is the way in.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rq.clock.R;

/**
 * Binding for the white noise tab (layout fragment_white_noise).
 */
public final class FragmentWhiteNoiseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivMagic;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final LinearLayout llDownloading;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final FrameLayout flLoading;
    @NonNull
    public final TextView ivDownload;
    @NonNull
    public final TextView ivDownloadDelete;
    @NonNull
    public final FrameLayout flDone;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final FrameLayout flAdContainer;

    /**
     * Lookup order follows field order; the first missing id here is the one reported.
     */
    private FragmentWhiteNoiseBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivMagic = find(rootView, R.id.iv_magic);
        this.ivVip = find(rootView, R.id.iv_vip);
        this.llDownloading = find(rootView, R.id.ll_downloading);
        this.tvProgress = find(rootView, R.id.tv_progress);
        this.flLoading = find(rootView, R.id.fl_loading);
        this.ivDownload = find(rootView, R.id.iv_download);
        this.ivDownloadDelete = find(rootView, R.id.iv_download_delete);
        this.flDone = find(rootView, R.id.fl_done);
        this.rv = find(rootView, R.id.rv);
        this.flAdContainer = find(rootView, R.id.fl_ad_container);
    }

    /**
     * T is inferred from the caller's target type and is unchecked, so a wrong view class fails
     * with ClassCastException in the caller, not here. It is package-private so the other bindings
     * in this package can share it.
     */
    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName yields the package-qualified entry name, so the message identifies
            // the layout id rather than a bare integer.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, then attaches manually if asked; attachToParent true requires a non-null
     * parent.
     */
    @NonNull
    public static FragmentWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_white_noise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentWhiteNoiseBinding((LinearLayout) root);
    }
}
