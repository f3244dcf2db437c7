/*
 * Binds an already-inflated view tree whose root is a FrameLayout, keeping the name EditText, a
 * nested ConstraintLayout and two TextViews as fields. bind requires seven child ids, resolved
 * through find, which throws a NullPointerException naming the first one missing. The loading
 * FrameLayout, the SpinKitView and the title TextView must be present but are dropped by the
 * constructor.
 */
package com.rq.clock.databinding;

import androidx.viewbinding.ViewBindings;
import com.rq.clock.R;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public final class DialogUpdateNameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;

    public DialogUpdateNameBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout loadingContainer,
            @NonNull EditText nameEdit,
            @NonNull ConstraintLayout contentLayout,
            @NonNull SpinKitView loadingView,
            @NonNull TextView cancelText,
            @NonNull TextView confirmText,
            @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.nameEdit = nameEdit;
        this.contentLayout = contentLayout;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogUpdateNameBinding bind(@NonNull View root) {
        // bind does no inflating, so root must already be the inflated layout, and casting it to
        // FrameLayout throws ClassCastException for any other root type. Parameter order decides
        // which found view lands in which field.
        return new DialogUpdateNameBinding((FrameLayout) root, find(root, R.id.fl_container), find(root, R.id.edit_name),
                find(root, R.id.cons_container), find(root, R.id.spin_kit), find(root, R.id.tv_cancel),
                find(root, R.id.tv_confirm), find(root, R.id.tv_title));
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
