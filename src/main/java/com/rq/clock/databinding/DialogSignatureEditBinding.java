/*
 * Inflates dialog_signature_edit and binds an EditText and two TextViews under a ConstraintLayout
 * root. inflate gathers the children by looping over an id array and checks each lookup before any
 * cast. It then casts by array position when calling the constructor.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rq.clock.R;

public final class DialogSignatureEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView confirmText;

    public DialogSignatureEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText inputEdit,
            @NonNull TextView titleText,
            @NonNull TextView confirmText) {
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

    @NonNull
    public static DialogSignatureEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_signature_edit, parent, attachToParent);
        // The array order fixes the casts below: index 0 becomes the EditText, and 1 and 2 the two
        // TextViews. Adding or reordering ids means updating the constructor call to match.
        int[] ids = {R.id.edit_signature, R.id.tv_title, R.id.tv_confirm};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The loop stops at the first null. For example, with edit_signature present and
            // tv_title missing, it throws for tv_title and tv_confirm is never looked up.
            if (views[i] == null) {
                String missingId = root.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new DialogSignatureEditBinding((ConstraintLayout) root, (EditText) views[0],
                (TextView) views[1], (TextView) views[2]);
    }
}
