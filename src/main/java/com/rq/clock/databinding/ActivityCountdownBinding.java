/*
 * Inflates the countdown layout and gathers its views into final fields. inflate looks up each id
 * in a fixed order and stops with NullPointerException naming the first id that is absent. It then
 * casts each found view by its index into the constructor's parameters.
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
import com.rq.clock.ui.view.clock.DigitalClockView;

/**
 * Binding for the countdown screen: the digits, the scene video behind them, the corner buttons and the segments button.
 */
public final class ActivityCountdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final VideoView videoView;
  @NonNull
  public final DigitalClockView viewDigitClock;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ImageView mediaButton;
  @NonNull
  public final ImageView playButton;
  @NonNull
  public final TextView resetButton;
  @NonNull
  public final ImageView taskButton;
  @NonNull
  public final Group groupCornerIcons;

  /**
   * Public, so a binding can also be built from views already at hand; the constructor only stores
   * them.
   */
  public ActivityCountdownBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView videoView,
      @NonNull DigitalClockView viewDigitClock, @NonNull ImageView backButton, @NonNull ImageView mediaButton,
      @NonNull ImageView playButton, @NonNull TextView resetButton, @NonNull ImageView taskButton,
      @NonNull Group groupCornerIcons) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.viewDigitClock = viewDigitClock;
    this.backButton = backButton;
    this.mediaButton = mediaButton;
    this.playButton = playButton;
    this.resetButton = resetButton;
    this.taskButton = taskButton;
    this.groupCornerIcons = groupCornerIcons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_countdown, null, false);
    // The order of this array fixes the index each view gets below, so an id moved here must be
    // moved in the cast list too. For example, index 3 is iv_white_noise and becomes mediaButton,
    // and index 6 is iv_expansion and becomes taskButton.
    int[] ids = {R.id.video_view, R.id.view_digit_clock, R.id.iv_back, R.id.iv_white_noise, R.id.iv_start,
        R.id.tv_reset, R.id.iv_expansion, R.id.group_corner_icons};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // Stops at the first absent id, so a layout lacking several of these views reports only one.
      if (views[i] == null) {
        String missingId = root.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A view whose class differs from its cast, or a root that is not a ConstraintLayout, raises
    // ClassCastException here.
    return new ActivityCountdownBinding((ConstraintLayout) root, (VideoView) views[0], (DigitalClockView) views[1],
        (ImageView) views[2], (ImageView) views[3], (ImageView) views[4], (TextView) views[5], (ImageView) views[6],
        (Group) views[7]);
  }
}
