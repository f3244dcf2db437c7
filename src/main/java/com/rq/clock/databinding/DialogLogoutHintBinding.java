package com.rq.clock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Exposes the avatar and badge images of the logout hint dialog.
 */
public final class DialogLogoutHintBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final RoundedImageView badgeImage;

    /**
     * backImage and logoutText are accepted but not stored; only the root and the two
     * RoundedImageView fields remain.
     */
    public DialogLogoutHintBinding(@NonNull FrameLayout rootView,
            @NonNull RoundedImageView avatarImage,
            @NonNull ImageView backImage,
            @NonNull RoundedImageView badgeImage,
            @NonNull TextView logoutText) {
        this.rootLayout = rootView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
