/*
 * Inflates the clock screen layout and holds a typed reference to each of its views, so the
 * screen's code reaches them as fields rather than by id. inflate builds the view tree without a
 * parent, and the private constructor fills every field through find, which fails at once if an id
 * is absent. The root must be a ConstraintLayout because the constructor casts it.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rq.clock.R;
import com.rq.clock.ui.view.clock.DigitalClockFourView;
import com.rq.clock.ui.view.clock.DigitalClockThreeView;
import com.rq.clock.ui.view.clock.DigitalClockTwoView;
import com.rq.clock.ui.view.clock.DigitalClockView;
import com.rq.clock.ui.view.clock.PageTurningClockView;

/**
 * Binding for the clock screen: background and scene video, the five clock views (one shown per
 * skin), the date line (tvTitle), the alarm text, the signature and the five corner icons.
 */
public final class ActivityClockBinding implements ViewBinding {
    /**
     * Also returned by getRoot; every other field is looked up beneath it.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ConstraintLayout consClockView;
    @NonNull
    public final DigitalClockView digitalClockView;
    @NonNull
    public final DigitalClockTwoView digitalClockTwoView;
    @NonNull
    public final DigitalClockThreeView digitalClockThreeView;
    @NonNull
    public final DigitalClockFourView digitalClockFourView;
    @NonNull
    public final PageTurningClockView pageTurningClockView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final ImageView ivSignatureBackground;
    @NonNull
    public final TextView tvSignature;
    @NonNull
    public final Group groupCornerIcons;
    @NonNull
    public final ImageView ivCornerFirst;
    @NonNull
    public final ImageView ivCornerSecond;
    @NonNull
    public final ImageView ivCornerThird;
    @NonNull
    public final ImageView ivCornerFourth;
    @NonNull
    public final ImageView ivCornerFifth;

    /**
     * find returns whatever type the field being assigned declares, so a layout view of another
     * class raises ClassCastException here. Ids and field names need not agree: for example,
     * textContent is read from tv_alarm and ivCornerFirst from iv_more.
     */
    private ActivityClockBinding(@NonNull View root) {
        this.root = (ConstraintLayout) root;
        ivBackground = find(root, R.id.iv_background);
        videoView = find(root, R.id.video_view);
        consClockView = find(root, R.id.cons_clock_view);
        digitalClockView = find(root, R.id.view_digit_clock);
        digitalClockTwoView = find(root, R.id.view_digit_clock_two);
        digitalClockThreeView = find(root, R.id.view_digit_clock_three);
        digitalClockFourView = find(root, R.id.view_digit_clock_four);
        pageTurningClockView = find(root, R.id.view_page_turning_clock);
        tvTitle = find(root, R.id.tv_title);
        textContent = find(root, R.id.tv_alarm);
        ivSignatureBackground = find(root, R.id.iv_signature_bg);
        tvSignature = find(root, R.id.tv_signature);
        groupCornerIcons = find(root, R.id.group_corner_icons);
        ivCornerFirst = find(root, R.id.iv_more);
        ivCornerSecond = find(root, R.id.iv_setting);
        ivCornerThird = find(root, R.id.iv_alarm_setting);
        ivCornerFourth = find(root, R.id.iv_skin);
        ivCornerFifth = find(root, R.id.iv_white_noise);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached, so the caller must add
        // it, for example through setContentView.
        return new ActivityClockBinding(inflater.inflate(R.layout.activity_clock, null, false));
    }

    /**
     * Looks the id up beneath root through ViewBindings. When nothing is found, it throws
     * NullPointerException naming the resource: a layout without iv_skin fails with a message
     * ending in id/iv_skin.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
