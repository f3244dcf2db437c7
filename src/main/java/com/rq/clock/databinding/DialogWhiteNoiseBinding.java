/*
 * Inflates dialog_white_noise and binds eleven child views under a ConstraintLayout root, among
 * them a RecyclerView, a RoundedImageView cover and two TextViews. inflate adds the root to parent
 * itself when asked and resolves every id in one array loop that throws on the first miss. It then
 * casts each slot to the type of its constructor parameter. The constructor stores seven of the
 * children: the tag list layout, the CardView, the SpinKitView and the tag hint text must be
 * present but are not kept.
 */
package com.rq.clock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogWhiteNoiseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout listLayout;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;

    public DialogWhiteNoiseBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout tagListLayout,
            @NonNull CardView cardView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout listLayout,
            @NonNull RoundedImageView coverImage,
            @NonNull RecyclerView recyclerView,
            @NonNull SpinKitView loadingView,
            @NonNull TextView cancelText,
            @NonNull TextView confirmText,
            @NonNull TextView tagHintText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogWhiteNoiseBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps root as the inflated layout. If
        // attachToParent is true and parent is null, the call fails at addView.
        View root = inflater.inflate(com.rq.clock.R.layout.dialog_white_noise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each index here must line up with its cast in the constructor call. For example, index
        // 6, wn_recycler, is cast to RecyclerView and index 7, wn_loading, to SpinKitView, so
        // inserting an id shifts every later cast.
        int[] ids = {com.rq.clock.R.id.wn_title, com.rq.clock.R.id.wn_tag_list, com.rq.clock.R.id.wn_card,
                com.rq.clock.R.id.wn_content, com.rq.clock.R.id.wn_list, com.rq.clock.R.id.wn_cover,
                com.rq.clock.R.id.wn_recycler, com.rq.clock.R.id.wn_loading, com.rq.clock.R.id.wn_cancel,
                com.rq.clock.R.id.wn_confirm, com.rq.clock.R.id.wn_tag_hint};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = androidx.viewbinding.ViewBindings.findChildViewById(root, ids[i]);
            // A null slot ends inflation at once, and getResourceName supplies the missing id's
            // name for the message.
            if (v[i] == null) {
                String missingId = root.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new DialogWhiteNoiseBinding((ConstraintLayout) root, (TextView) v[0], (ConstraintLayout) v[1],
                (CardView) v[2], (ConstraintLayout) v[3], (ConstraintLayout) v[4], (RoundedImageView) v[5],
                (RecyclerView) v[6], (SpinKitView) v[7], (TextView) v[8], (TextView) v[9], (TextView) v[10]);
    }
}
