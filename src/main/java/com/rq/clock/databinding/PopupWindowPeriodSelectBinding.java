/*
 * Inflates popup_window_period_select with no parent and binds its ConstraintLayout root and two
 * option TextViews.
 */
package com.rq.clock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PopupWindowPeriodSelectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView optionOneText;
    @NonNull
    public final TextView optionTwoText;

    public PopupWindowPeriodSelectBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView stateOneText,
                                           @NonNull TextView stateTwoText) {
        this.rootLayout = rootView;
        // The constructor stores its stateOneText and stateTwoText arguments as optionOneText and
        // optionTwoText, in that order.
        this.optionOneText = stateOneText;
        this.optionTwoText = stateTwoText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PopupWindowPeriodSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from any container and is not
        // attached, so the caller must place it.
        View root = inflater.inflate(com.rq.clock.R.layout.popup_window_period_select, null, false);
        // findViewById returns null for a missing id, and that value is passed to the constructor
        // unchecked.
        return new PopupWindowPeriodSelectBinding((ConstraintLayout) root, root.findViewById(com.rq.clock.R.id.optionOneText),
                root.findViewById(com.rq.clock.R.id.optionTwoText));
    }
}
