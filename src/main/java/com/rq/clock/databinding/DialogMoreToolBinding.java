/*
 * Exposes the more-tools dialog's views as final fields: two frame layouts, eight image views, one
 * linear layout and three text views. The constructor stores each of its fourteen arguments in the
 * field of the same name without checking or looking anything up. The caller must therefore supply
 * views already found in the inflated dialog. getRoot reports rootView, not rootLayout.
 */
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
  /**
   * A second frame distinct from rootView; code that needs it must use this field, since getRoot
   * never returns it.
   */
  @NonNull
  public final FrameLayout rootLayout;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivCountdown;
  @NonNull
  public final ImageView ivCountdownDay;
  @NonNull
  public final ImageView ivDesktopWidget;
  @NonNull
  public final ImageView ivFloatClock;
  @NonNull
  public final ImageView ivHealth;
  @NonNull
  public final ImageView ivSlow;
  @NonNull
  public final ImageView ivTimer;
  @NonNull
  public final LinearLayout douyinLayout;
  @NonNull
  public final TextView tvMore;
  @NonNull
  public final TextView tvRecommend;
  @NonNull
  public final TextView tvShop;

  /**
   * Eight of the parameters are ImageView, so a swapped pair still compiles and only shows up as
   * the wrong icon bound to the wrong field.
   */
  public DialogMoreToolBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivCountdown, @NonNull ImageView ivCountdownDay,
      @NonNull ImageView ivDesktopWidget, @NonNull ImageView ivFloatClock, @NonNull ImageView ivHealth,
      @NonNull ImageView ivSlow, @NonNull ImageView ivTimer, @NonNull LinearLayout douyinLayout,
      @NonNull TextView tvMore, @NonNull TextView tvRecommend, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.ivCountdown = ivCountdown;
    this.ivCountdownDay = ivCountdownDay;
    this.ivDesktopWidget = ivDesktopWidget;
    this.ivFloatClock = ivFloatClock;
    this.ivHealth = ivHealth;
    this.ivSlow = ivSlow;
    this.ivTimer = ivTimer;
    this.douyinLayout = douyinLayout;
    this.tvMore = tvMore;
    this.tvRecommend = tvRecommend;
    this.tvShop = tvShop;
  }

  /**
   * Returns rootView as ViewBinding requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
