/*
 * Pads a frame's top by the status bar height in every constructor, so its content starts below
 * the bar; the left, right and bottom padding become zero, replacing any padding set in XML.
 */
package com.rq.clock.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;

public class TitleLayout extends FrameLayout {

    public TitleLayout(@NonNull Context context) {
        super(context);
        setPadding(0, getStatusBarHeight(), 0, 0);
    }

    public TitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPadding(0, getStatusBarHeight(), 0, 0);
    }

    public TitleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPadding(0, getStatusBarHeight(), 0, 0);

    }

    //获取状态栏高度
    private int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        // The height is read from the application's resources by name; if the name is missing,
        // getIdentifier returns 0 and getDimensionPixelSize throws.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
