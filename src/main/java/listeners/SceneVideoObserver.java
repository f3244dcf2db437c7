/*
 * Observes the scene-video screen's live data and updates the fragment's views, with the
 * constructor's type choosing what onChanged casts its value to. Types 0 and 4 show a scene: 0
 * rejects null and 4 ignores it. Type 1 builds one child page and one tab title per category and
 * connects the ViewPager with the indicator. Type 2 writes a download percentage, type 3 toggles
 * the downloading banner, and any other type handles a download result with toasts and the VIP
 * badge. Each branch that reaches a view reads fragment.binding and throws if it is not yet set.
 */
package listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.R;
import com.rq.clock.databinding.FragmentSceneVideoBinding;
import com.rq.clock.ui.adapter.ViewPagerAdapter;
import com.rq.clock.ui.fragment.media.SceneVideoChildFragment;
import com.rq.clock.ui.fragment.media.SceneVideoFragment;

import app.model.SceneVideo;
import app.model.VideoCategory;

import app.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

import app.session.UserSession;

import indicator.IndicatorPageChangeListener;

import navigator.TitleNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Each instance must be registered on a LiveData whose values match its type number, because
 * onChanged casts without checking and a mismatched non-null value fails with ClassCastException.
 */
public final class SceneVideoObserver implements Observer {
    // selects which observer handler runs
    public final int type;
    public final SceneVideoFragment fragment;

    public SceneVideoObserver(SceneVideoFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                SceneVideo selectedScene = (SceneVideo) obj;
                // Type 0 requires a non-null scene, and a null value makes this check throw before
                // showScene is reached.
                Intrinsics.checkNotNullExpressionValue(selectedScene, "it");
                fragment.showScene(selectedScene);
                return;
            case 1:
                List<VideoCategory> categories = (List) obj;
                // A null list is ignored, while an empty list still runs the whole setup with zero
                // pages and zero tabs.
                if (categories != null) {
                    FragmentSceneVideoBinding indicatorBinding = fragment.binding;
                    if (indicatorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MagicIndicator magicIndicator = indicatorBinding.magicIndicator;
                    // Pages and titles are filled in the same loop, so for any index i, tab i and
                    // page i belong to the same category.
                    ArrayList pages = new ArrayList();
                    ArrayList titles = new ArrayList();
                    for (VideoCategory videoCategory : categories) {
                        long id = videoCategory.getId();
                        // Each category gets a new child fragment whose only argument is the
                        // category's id under the key categoryId.
                        SceneVideoChildFragment sceneVideoChildFragment = new SceneVideoChildFragment();
                        Bundle bundle = new Bundle();
                        bundle.putLong("categoryId", id);
                        sceneVideoChildFragment.setArguments(bundle);
                        pages.add(sceneVideoChildFragment);
                        titles.add(videoCategory.getName());
                    }
                    FragmentSceneVideoBinding adapterBinding = fragment.binding;
                    if (adapterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager viewPager = adapterBinding.viewPager;
                    // The child fragment manager makes the pages children of this fragment, not of
                    // the activity.
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    viewPager.setAdapter(new ViewPagerAdapter(childFragmentManager, pages));
                    FragmentSceneVideoBinding offscreenLimitBinding = fragment.binding;
                    if (offscreenLimitBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The limit equals the page count, so no page is ever torn down while swiping.
                    // For example, 5 categories give a limit of 5, which exceeds the largest
                    // distance of 4 between any two pages. A value below 1, as with an empty list,
                    // is raised to 1 by ViewPager.
                    offscreenLimitBinding.viewPager.setOffscreenPageLimit(pages.size());
                    CommonNavigator commonNavigator = new CommonNavigator(fragment.requireContext());
                    TitleNavigatorAdapter navigatorAdapter = new TitleNavigatorAdapter(titles, 14.0f, 16.0f);
                    navigatorAdapter.tabClickListener = new SceneTabClickListener(fragment);
                    commonNavigator.setAdapter(navigatorAdapter);
                    // The navigator is set on the indicator before the page-change listener is
                    // added, so the indicator already has its tabs when page events arrive.
                    magicIndicator.setNavigator(commonNavigator);
                    FragmentSceneVideoBinding pageChangeBinding = fragment.binding;
                    if (pageChangeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The indicator is reached only through this page-change listener on the
                    // ViewPager, which is how swipes are passed on to it.
                    pageChangeBinding.viewPager.addOnPageChangeListener(new IndicatorPageChangeListener(magicIndicator));
                    FragmentSceneVideoBinding firstPageBinding = fragment.binding;
                    if (firstPageBinding != null) {
                        // Page 0 is selected last, after the adapter, navigator and listener are
                        // all attached.
                        firstPageBinding.viewPager.setCurrentItem(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 2:
                Integer progress = (Integer) obj;
                // A null progress is ignored. Otherwise the number gets a percent sign and is the
                // format argument, so 42 becomes "42%" inside guide_title_msg.
                if (progress != null) {
                    int percent = progress.intValue();
                    FragmentSceneVideoBinding progressBinding = fragment.binding;
                    if (progressBinding != null) {
                        progressBinding.tvProgress.setText(fragment.getString(R.string.guide_title_msg, percent + "%"));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 3:
                Resource resource = (Resource) obj;
                // Case 3: llDownloading is shown (0) only while loading and set GONE (8) on both success
                // and error. Any other status leaves it unchanged. resource must not be null,
                // since its status is read directly.
                Resource.LoadStatus status = resource.status;
                if (status != Resource.LoadStatus.LOADING) {
                    if (status != Resource.LoadStatus.SUCCESS) {
                        if (status != Resource.LoadStatus.ERROR) {
                            return;
                        }
                        FragmentSceneVideoBinding downloadErrorBinding = fragment.binding;
                        if (downloadErrorBinding != null) {
                            downloadErrorBinding.llDownloading.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    FragmentSceneVideoBinding downloadSuccessBinding = fragment.binding;
                    if (downloadSuccessBinding != null) {
                        downloadSuccessBinding.llDownloading.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                FragmentSceneVideoBinding downloadingBinding = fragment.binding;
                if (downloadingBinding != null) {
                    downloadingBinding.llDownloading.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Every branch of case 3 returns or throws, so control never falls through into this
            // case.
            case 4:
                // Type 4 differs from type 0 in that it skips a null scene instead of throwing.
                SceneVideo sceneVideo = (SceneVideo) obj;
                if (sceneVideo != null) {
                    fragment.showScene(sceneVideo);
                    return;
                }
                return;
            // Default: download result. flLoading is visible while loading, and on success or error
            // it is set GONE and a toast reports the outcome. Other statuses change nothing.
            default:
                Resource resource2 = (Resource) obj;
                // resource2 must be non-null, since its status is read without a check.
                Resource.LoadStatus status2 = resource2.status;
                if (status2 == Resource.LoadStatus.LOADING) {
                    FragmentSceneVideoBinding fragmentSceneVideoBinding10 = fragment.binding;
                    if (fragmentSceneVideoBinding10 != null) {
                        fragmentSceneVideoBinding10.flLoading.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (status2 != Resource.LoadStatus.SUCCESS) {
                    if (status2 != Resource.LoadStatus.ERROR) {
                        return;
                    }
                    FragmentSceneVideoBinding fragmentSceneVideoBinding11 = fragment.binding;
                    if (fragmentSceneVideoBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSceneVideoBinding11.flLoading.setVisibility(View.GONE);
                    // The error path hides the loader and shows the failure toast but leaves ivVip
                    // as it was. Only success updates the badge.
                    ToastUtils.showShort(R.string.download_failed);
                    return;
                } else {
                    FragmentSceneVideoBinding fragmentSceneVideoBinding12 = fragment.binding;
                    if (fragmentSceneVideoBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSceneVideoBinding12.flLoading.setVisibility(View.GONE);
                    ToastUtils.showShort(R.string.download_success);
                    // After a successful download, ivVip is shown only to VIP users and set GONE
                    // for everyone else.
                    if (UserSession.INSTANCE.isVip()) {
                        FragmentSceneVideoBinding fragmentSceneVideoBinding13 = fragment.binding;
                        if (fragmentSceneVideoBinding13 != null) {
                            fragmentSceneVideoBinding13.ivVip.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    FragmentSceneVideoBinding fragmentSceneVideoBinding14 = fragment.binding;
                    if (fragmentSceneVideoBinding14 != null) {
                        fragmentSceneVideoBinding14.ivVip.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
        }
    }
}
