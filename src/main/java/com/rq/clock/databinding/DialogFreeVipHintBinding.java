/*
 * Inflates the dialog_free_vip_hint layout and wraps it in a ViewBinding that exposes the root and
 * three children as final fields. inflate looks up each child through find, which throws a
 * NullPointerException naming the missing resource, then passes the views to the constructor in a
 * fixed positional order. The constructor keeps only four of its six arguments: the second
 * ConstraintLayout and the last TextView are not stored.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.rq.clock.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogFreeVipHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    public DialogFreeVipHintBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayoutParam,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull TextView watchAdText) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogFreeVipHintBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_free_vip_hint, parent, attachToParent);
        // The inflated root is passed twice, as rootView and as the second ConstraintLayout
        // parameter, which is not stored. The constructor binds views purely by position, so
        // reordering these find calls changes which view each field holds.
        return new DialogFreeVipHintBinding((ConstraintLayout) root, (ConstraintLayout) root, find(root, R.id.cons_container),
                find(root, R.id.tv_close), find(root, R.id.tv_video), find(root, R.id.tv_hint));
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        // A null here means no view below root carries this id. getResourceName turns the int id
        // into its readable resource name for the exception message.
        if (view == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
