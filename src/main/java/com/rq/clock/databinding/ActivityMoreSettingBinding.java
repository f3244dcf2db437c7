/*
 * Inflates activity_more_setting and resolves seven settings rows plus a back icon. It throws a
 * NullPointerException naming the first id it cannot find. The rows are held in one TextView array
 * rather than in separate fields, so callers reach a row by index.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rq.clock.R;

/**
 * Binding for the more-settings screen: the back icon and the rows rate, user agreement, privacy
 * policy, version info, contact us, user group and delete account.
 */
public final class ActivityMoreSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ImageView ivBack;
  /** The rows in screen order, from rate to delete account. */
  @NonNull
  public final TextView[] rows;

  public ActivityMoreSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView[] rows) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rows = rows;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_more_setting, null, false);
    // A row's position in this array fixes its index in rows. For example, frame_privacy_policy is
    // ids[2] and so rows[2], and frame_delete_user is rows[6]. Reordering this array shifts every
    // index that callers use.
    int[] ids = {R.id.frame_good_reputation, R.id.frame_user_agreement, R.id.frame_privacy_policy,
        R.id.frame_version_info, R.id.frame_contact_us, R.id.frame_qq_qun, R.id.frame_delete_user};
    TextView[] rows = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The generic findChildViewById is inferred as TextView here. A row whose layout element is
      // not a TextView therefore fails with ClassCastException on this assignment.
      rows[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (rows[i] == null) {
        String missingId = root.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The back icon is checked only after all rows. If both a row and iv_back are missing, the
    // message names the row.
    ImageView ivBack = ViewBindings.findChildViewById(root, R.id.iv_back);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.iv_back)));
    }
    return new ActivityMoreSettingBinding((LinearLayout) root, ivBack, rows);
  }
}
