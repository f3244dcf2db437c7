/*
 * Inflates the count-up layout and collects its views into final fields. inflate looks up seven
 * ids in a fixed order and throws NullPointerException naming the first that is missing. It then
 * casts the found views by index into the constructor.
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
 * Binding for the count-up screen: the digits, the scene video behind them and the corner buttons.
 */
public final class ActivityTimerBinding implements ViewBinding {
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
  public final Group groupCornerIcons;

  /**
   * Only stores the views it receives; being public, it can wrap views obtained elsewhere.
   */
  public ActivityTimerBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView videoView,
      @NonNull DigitalClockView viewDigitClock, @NonNull ImageView backButton, @NonNull ImageView mediaButton,
      @NonNull ImageView playButton, @NonNull TextView resetButton, @NonNull Group groupCornerIcons) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.viewDigitClock = viewDigitClock;
    this.backButton = backButton;
    this.mediaButton = mediaButton;
    this.playButton = playButton;
    this.resetButton = resetButton;
    this.groupCornerIcons = groupCornerIcons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_timer, null, false);
    // Array order sets each view's index in the cast list below, so the two must change together.
    // Index 3, iv_white_noise, becomes mediaButton; index 4, iv_start, becomes playButton; and
    // index 6 is the corner-icon Group.
    int[] ids = {R.id.video_view, R.id.view_digit_clock, R.id.iv_back, R.id.iv_white_noise, R.id.iv_start,
        R.id.tv_reset, R.id.group_corner_icons};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // Stops at the first absent id, so a layout lacking several views reports only one.
      if (views[i] == null) {
        String missingId = root.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a ConstraintLayout, and each view must be of the class it is cast to, or
    // ClassCastException is thrown here.
    return new ActivityTimerBinding((ConstraintLayout) root, (VideoView) views[0], (DigitalClockView) views[1],
        (ImageView) views[2], (ImageView) views[3], (ImageView) views[4], (TextView) views[5], (Group) views[6]);
  }
}
