/*
 * Inflates the scene video tab and resolves its fifteen child views in the private constructor,
 * which makes inflate the only way in. Each lookup goes through FragmentWhiteNoiseBinding.find and
 * throws on a missing id. Construction either yields every view or fails on the first absent one
 * in field order. The views cover video playback, an image, download progress, several buttons, a
 * tip, a MagicIndicator with its pager, and an ad container.
 */
package com.rq.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rq.clock.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for the scene video tab (layout fragment_scene_video).
 */
public final class FragmentSceneVideoBinding implements ViewBinding {
    /**
     * Private, unlike the view fields; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ImageView sceneIv;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final ProgressBar sceneVideoProgress;
    @NonNull
    public final LinearLayout llDownloading;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final FrameLayout flLoading;
    @NonNull
    public final FrameLayout videoPlayGroup;
    @NonNull
    public final TextView replayBtn;
    @NonNull
    public final TextView tip;
    @NonNull
    public final TextView applyBtn;
    @NonNull
    public final TextView sceneVideoWatchAdBtn;
    @NonNull
    public final MagicIndicator magicIndicator;
    /**
     * Filled from the id scene_view_pager.
     */
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Lookups run in field order, so the first missing id in this sequence is the one the
     * exception names. Each result is cast to its field's type, so a view of another class throws
     * ClassCastException.
     */
    private FragmentSceneVideoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.videoView = FragmentWhiteNoiseBinding.find(rootView, R.id.video_view);
        this.sceneIv = FragmentWhiteNoiseBinding.find(rootView, R.id.scene_iv);
        this.ivVip = FragmentWhiteNoiseBinding.find(rootView, R.id.iv_vip);
        this.sceneVideoProgress = FragmentWhiteNoiseBinding.find(rootView, R.id.scene_video_progress);
        this.llDownloading = FragmentWhiteNoiseBinding.find(rootView, R.id.ll_downloading);
        this.tvProgress = FragmentWhiteNoiseBinding.find(rootView, R.id.tv_progress);
        this.flLoading = FragmentWhiteNoiseBinding.find(rootView, R.id.fl_loading);
        this.videoPlayGroup = FragmentWhiteNoiseBinding.find(rootView, R.id.video_play_group);
        this.replayBtn = FragmentWhiteNoiseBinding.find(rootView, R.id.replay_btn);
        this.tip = FragmentWhiteNoiseBinding.find(rootView, R.id.tip);
        this.applyBtn = FragmentWhiteNoiseBinding.find(rootView, R.id.apply_btn);
        this.sceneVideoWatchAdBtn = FragmentWhiteNoiseBinding.find(rootView, R.id.scene_video_watch_ad_btn);
        this.magicIndicator = FragmentWhiteNoiseBinding.find(rootView, R.id.magic_indicator);
        this.viewPager = FragmentWhiteNoiseBinding.find(rootView, R.id.scene_view_pager);
        this.adContainer = FragmentWhiteNoiseBinding.find(rootView, R.id.ad_container);
    }

    /**
     * Narrows the return type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and adds the view to parent by hand when attachToParent is true, so parent
     * must then be non-null. The root is cast to LinearLayout.
     */
    @NonNull
    public static FragmentSceneVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scene_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSceneVideoBinding((LinearLayout) root);
    }
}
