/*
 * Binds to an already inflated consent layout rather than inflating one. bind looks up the content
 * text and the cancel and confirm buttons under the given root and stops at the first that is
 * missing. The caller owns inflation and attachment, and the binding only keeps references.
 * getRoot returns that same root cast to ConstraintLayout.
 */
package com.rq.clock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rq.clock.R;

/**
 * Binding for the first-run consent dialog: the declaration text and the cancel/confirm buttons.
 */
public final class DialogWarmPromptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    public DialogWarmPromptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
                                   @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootLayout = rootView;
        this.tvContent = tvContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * root must be a ConstraintLayout. Any other type throws ClassCastException, but only after
     * all three children have been found.
     */
    @NonNull
    public static DialogWarmPromptBinding bind(@NonNull View root) {
        // id tracks the current lookup so the exception names the first missing view. For example,
        // it reports tv_cancel when tv_content exists but tv_cancel does not.
        int id = R.id.tv_content;
        TextView tvContent = ViewBindings.findChildViewById(root, id);
        if (tvContent != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(root, id);
            if (tvCancel != null) {
                id = R.id.tv_confirm;
                TextView tvConfirm = ViewBindings.findChildViewById(root, id);
                if (tvConfirm != null) {
                    return new DialogWarmPromptBinding((ConstraintLayout) root, tvContent, tvCancel, tvConfirm);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
