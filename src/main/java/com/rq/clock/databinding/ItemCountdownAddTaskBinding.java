/*
 * A ViewBinding with no fields and no factory method; its getRoot returns null.
 */
package com.rq.clock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCountdownAddTaskBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
