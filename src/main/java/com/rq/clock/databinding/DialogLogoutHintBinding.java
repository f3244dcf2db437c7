/*
 * Inflates dialog_logout_hint and binds its root FrameLayout, two RoundedImageView children and
 * one TextView. inflate looks up five ids via find, so a layout lacking any of them fails at
 * inflation with a NullPointerException naming that id. The constructor receives an ImageView and
 * a second TextView but does not keep them.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.rq.clock.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogLogoutHintBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final RoundedImageView badgeImage;
    @NonNull
    public final TextView cancelButton;

    public DialogLogoutHintBinding(@NonNull FrameLayout rootView,
            @NonNull RoundedImageView avatarImage,
            @NonNull ImageView backImage,
            @NonNull RoundedImageView badgeImage,
            @NonNull TextView logoutText,
            @NonNull TextView cancelButton) {
        this.rootLayout = rootView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogLogoutHintBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_logout_hint, parent, attachToParent);
        // The calls run left to right, so when several ids are missing the exception names the
        // earliest one in this list.
        return new DialogLogoutHintBinding((FrameLayout) root, find(root, R.id.iv_user_avatar), find(root, R.id.iv_back),
                find(root, R.id.iv_quit), find(root, R.id.tv_logout_hint), find(root, R.id.tv_cancel));
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        // getResourceName turns the int id into its package:type/name string for the message. It
        // is reached only after a lookup fails.
        if (view == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
