/*
 * Holds an already-built view tree as a ViewBinding, exposing its root ConstraintLayout and two
 * TextViews. There is no inflate or bind factory here, so callers must locate all five views
 * themselves and pass them to the constructor in its parameter order.
 */
package com.rq.clock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogOpenPermissionHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;

    /**
     * contentLayout and titleText are accepted but dropped; only root, cancel and confirm are
     * reachable through this binding.
     */
    public DialogOpenPermissionHintBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView cancelText,
            @NonNull TextView confirmText,
            @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
