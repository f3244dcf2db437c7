/*
 * Builds a frame whose children come from the view_loading layout; every constructor inflates it,
 * so views made in code and in XML get the same content.
 */
package com.rq.clock.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rq.clock.R;

/**
 * Holds the contents of view_loading as its own children.
 */
public class LoadingView extends FrameLayout {
    public LoadingView(@NonNull Context context) {
        super(context);
        inflateLayout(context);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * Passing this as the root attaches the inflated views straight to this frame; each further
     * call adds another copy.
     */
    public final void inflateLayout(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_loading, this);
    }
}
