/*
 * Inflates the settings layout and holds its views as final fields. The private constructor fills
 * each field through find, which stops with NullPointerException naming the first id the layout
 * lacks, so a binding only exists when every view was found. The root is kept as a plain View and
 * exposed only through getRoot.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rq.clock.R;

/**
 * Binding for the settings screen: back and more, the user row (name, id, login/logout), the VIP
 * rows (open, free by video, new-user gift), the ten display switches and the loading overlay.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final ImageView ivBack;
    /**
     * frameMore, consOpenVip, ivNewUser and loadingProgress are typed View, so their ids may point
     * at a view of any class; the other fields require their declared class.
     */
    @NonNull
    public final View frameMore;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvUserId;
    @NonNull
    public final TextView tvLoginBtn;
    @NonNull
    public final View consOpenVip;
    @NonNull
    public final TextView tvVipHint;
    @NonNull
    public final TextView tvFreeVip;
    @NonNull
    public final View ivNewUser;
    @NonNull
    public final SwitchCompat switchNoDisturbing;
    @NonNull
    public final SwitchCompat switchSignature;
    @NonNull
    public final SwitchCompat switchVibration;
    @NonNull
    public final SwitchCompat switchHealth;
    @NonNull
    public final SwitchCompat switchScale;
    @NonNull
    public final SwitchCompat switch24HR;
    @NonNull
    public final SwitchCompat switchShowSecond;
    @NonNull
    public final SwitchCompat switchShowDate;
    @NonNull
    public final SwitchCompat switchShowWeek;
    @NonNull
    public final SwitchCompat switchNowTime;
    @NonNull
    public final View loadingProgress;

    /**
     * The field type decides the cast in find, so, for example, switch_24HR must be a SwitchCompat
     * or the constructor throws ClassCastException. Names differ from ids in places:
     * loadingProgress reads frame_loading.
     */
    private ActivitySettingBinding(@NonNull View root) {
        this.root = root;
        ivBack = find(root, R.id.iv_back);
        frameMore = find(root, R.id.frame_more);
        tvUserName = find(root, R.id.tv_user_name);
        tvUserId = find(root, R.id.tv_user_id);
        tvLoginBtn = find(root, R.id.tv_login_btn);
        consOpenVip = find(root, R.id.cons_open_vip);
        tvVipHint = find(root, R.id.tv_vip_hint);
        tvFreeVip = find(root, R.id.tv_free_vip);
        ivNewUser = find(root, R.id.iv_new_user);
        switchNoDisturbing = find(root, R.id.switch_no_disturbing);
        switchSignature = find(root, R.id.switch_signature);
        switchVibration = find(root, R.id.switch_vibration);
        switchHealth = find(root, R.id.switch_health);
        switchScale = find(root, R.id.switch_scale);
        switch24HR = find(root, R.id.switch_24HR);
        switchShowSecond = find(root, R.id.switch_show_second);
        switchShowDate = find(root, R.id.switch_show_date);
        switchShowWeek = find(root, R.id.switch_show_week);
        switchNowTime = find(root, R.id.switch_now_time);
        loadingProgress = find(root, R.id.frame_loading);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller attaches getRoot().
        return new ActivitySettingBinding(inflater.inflate(R.layout.activity_setting, null, false));
    }

    /**
     * Returns the view under root with this id, typed as the caller's field. An absent id throws
     * NullPointerException whose message ends with the resource name, for example id/frame_more.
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
