/*
 * Inflates activity_signature into a LinearLayout and resolves six children by id in one checked
 * loop. An instance made by inflate therefore holds every view, and getRoot returns the
 * LinearLayout.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rq.clock.R;

/**
 * Binding for the signature screen: back and slow-download icons, the current signature
 * (hintText), the edit button, the random-show box and the signature list.
 */
public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final ImageView slowImage;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final TextView editText;
  @NonNull
  public final CheckBox randomCheck;
  @NonNull
  public final RecyclerView signatureList;

  public ActivitySignatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView slowImage, @NonNull TextView hintText, @NonNull TextView editText,
      @NonNull CheckBox randomCheck, @NonNull RecyclerView signatureList) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.slowImage = slowImage;
    this.hintText = hintText;
    this.editText = editText;
    this.randomCheck = randomCheck;
    this.signatureList = signatureList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_signature, null, false);
    // Index i here becomes views[i] below. For example, tv_show_signature at index 2 becomes
    // hintText, and check_random_show at index 4 becomes randomCheck. editText comes from
    // tv_edit_signature and is a TextView, not an EditText.
    int[] ids = {R.id.iv_back, R.id.iv_slow, R.id.tv_show_signature, R.id.tv_edit_signature,
        R.id.check_random_show, R.id.recycler_signature};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The loop throws on the first null. When several ids are missing, only the lowest index is
      // named in the message.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        String missingId = root.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A widget whose class does not match its cast throws ClassCastException here, for example a
    // Button under check_random_show.
    return new ActivitySignatureBinding((LinearLayout) root, (ImageView) views[0], (ImageView) views[1],
        (TextView) views[2], (TextView) views[3], (CheckBox) views[4], (RecyclerView) views[5]);
  }
}
