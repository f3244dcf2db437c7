/*
 * Holds the update hint dialog's root plus its version, update info, cancel and confirm views as
 * typed fields, so callers skip repeated lookups. Nothing here inflates or searches a layout. Code
 * that already has the views builds the binding through the constructor, and getRoot hands back
 * the same root it was given.
 */
package com.rq.clock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for the update hint dialog, built by AppUpdateHintDialog from the views it finds. */
public final class DialogAppUpdateHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView updateInfoText;

    public DialogAppUpdateHintBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView versionText,
            @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView updateInfoText) {
        this.root = root;
        this.versionText = versionText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.updateInfoText = updateInfoText;
    }

    /**
     * Returns the root the constructor received, as ViewBinding requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
