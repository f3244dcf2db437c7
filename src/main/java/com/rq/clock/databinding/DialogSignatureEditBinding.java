package com.rq.clock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the signature edit dialog.
 */
public final class DialogSignatureEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView confirmText;

    /**
     * contentLayout and cancelText are dropped; callers can reach only the root, the input field,
     * the title and the confirm text.
     */
    public DialogSignatureEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull EditText inputEdit,
            @NonNull TextView titleText,
            @NonNull TextView confirmText,
            @NonNull TextView cancelText) {
        this.rootLayout = rootView;
        this.inputEdit = inputEdit;
        this.titleText = titleText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
