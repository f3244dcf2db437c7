package com.rq.clock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the more-tools dialog (MoreToolDialog looks its views up itself): the eight tool
 * icons, the Douyin shop row and the three texts.
 */
public final class DialogMoreToolBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final FrameLayout rootLayout;
  @NonNull
  public final ImageView firstToolIcon;
  @NonNull
  public final ImageView secondToolIcon;
  @NonNull
  public final ImageView thirdToolIcon;
  @NonNull
  public final ImageView fourthToolIcon;
  @NonNull
  public final ImageView fifthToolIcon;
  @NonNull
  public final ImageView sixthToolIcon;
  @NonNull
  public final ImageView seventhToolIcon;
  @NonNull
  public final ImageView eighthToolIcon;
  @NonNull
  public final LinearLayout douyinLayout;
  @NonNull
  public final TextView firstToolText;
  @NonNull
  public final TextView secondToolText;
  @NonNull
  public final TextView thirdToolText;

  public DialogMoreToolBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView firstToolIcon, @NonNull ImageView secondToolIcon, @NonNull ImageView thirdToolIcon,
      @NonNull ImageView fourthToolIcon, @NonNull ImageView fifthToolIcon, @NonNull ImageView sixthToolIcon,
      @NonNull ImageView seventhToolIcon, @NonNull ImageView eighthToolIcon, @NonNull LinearLayout douyinLayout,
      @NonNull TextView firstToolText, @NonNull TextView secondToolText, @NonNull TextView thirdToolText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.firstToolIcon = firstToolIcon;
    this.secondToolIcon = secondToolIcon;
    this.thirdToolIcon = thirdToolIcon;
    this.fourthToolIcon = fourthToolIcon;
    this.fifthToolIcon = fifthToolIcon;
    this.sixthToolIcon = sixthToolIcon;
    this.seventhToolIcon = seventhToolIcon;
    this.eighthToolIcon = eighthToolIcon;
    this.douyinLayout = douyinLayout;
    this.firstToolText = firstToolText;
    this.secondToolText = secondToolText;
    this.thirdToolText = thirdToolText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
