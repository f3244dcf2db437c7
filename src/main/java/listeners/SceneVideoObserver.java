package listeners;

import android.os.Bundle;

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
 * One observer class serves several LiveData streams of SceneVideoFragment. type decides how the
 * value is cast, so each instance must observe a stream of the matching kind: 0 and 4 take a
 * SceneVideo, 1 takes a list of VideoCategory, 2 takes an Integer, and 3 and the default take a
 * Resource. A mismatch fails with ClassCastException.
 */
public final class SceneVideoObserver implements Observer {
    // selects which observer handler runs
    public final int type;
    public final SceneVideoFragment fragment;

    public SceneVideoObserver(SceneVideoFragment sceneVideoFragment, int i2) {
        this.type = i2;
        this.fragment = sceneVideoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                SceneVideoFragment sceneVideoFragment = this.fragment;
                SceneVideo sceneVideo = (SceneVideo) obj;
                int i2 = SceneVideoFragment.EMPTY_ID;
                Intrinsics.checkNotNullParameter(sceneVideoFragment, "this$0");
                // Case 0 requires a non-null scene, while case 4 below skips null instead.
                Intrinsics.checkNotNullExpressionValue(sceneVideo, "it");
                sceneVideoFragment.showScene(sceneVideo);
                return;
            case 1:
                SceneVideoFragment sceneVideoFragment2 = this.fragment;
                List<VideoCategory> list = (List) obj;
                int i3 = SceneVideoFragment.EMPTY_ID;
                Intrinsics.checkNotNullParameter(sceneVideoFragment2, "this$0");
                Intrinsics.stringPlus("initObserver: ", list);
                // A null list leaves the pager and tabs as they were.
                if (list != null) {
                    FragmentSceneVideoBinding fragmentSceneVideoBinding = sceneVideoFragment2.binding;
                    if (fragmentSceneVideoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // throw null always throws a NullPointerException, so this branch never
                        // goes on with a null binding.
                        throw null;
                    }
                    MagicIndicator magicIndicator = fragmentSceneVideoBinding.magicIndicator;
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    // Each category adds one child fragment and one tab title, in list order, so
                    // tab i always matches page i.
                    for (VideoCategory videoCategory : list) {
                        long id = videoCategory.getId();
                        SceneVideoChildFragment sceneVideoChildFragment = new SceneVideoChildFragment();
                        Bundle bundle = new Bundle();
                        // The child fragment gets its category only through the "categoryId"
                        // argument.
                        bundle.putLong("categoryId", id);
                        sceneVideoChildFragment.setArguments(bundle);
                        arrayList.add(sceneVideoChildFragment);
                        arrayList2.add(videoCategory.getName());
                    }
                    FragmentSceneVideoBinding fragmentSceneVideoBinding2 = sceneVideoFragment2.binding;
                    if (fragmentSceneVideoBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager viewPager = fragmentSceneVideoBinding2.viewPager;
                    FragmentManager childFragmentManager = sceneVideoFragment2.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // Pages are built with the child fragment manager, so they belong to this
                    // fragment and go away with it.
                    viewPager.setAdapter(new ViewPagerAdapter(childFragmentManager, arrayList));
                    FragmentSceneVideoBinding fragmentSceneVideoBinding3 = sceneVideoFragment2.binding;
                    if (fragmentSceneVideoBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Keeps every category page alive while swiping. An empty list gives 0, which
                    // ViewPager raises to its minimum of 1.
                    fragmentSceneVideoBinding3.viewPager.setOffscreenPageLimit(arrayList.size());
                    CommonNavigator commonNavigator = new CommonNavigator(sceneVideoFragment2.requireContext());
                    TitleNavigatorAdapter navigatorAdapter = new TitleNavigatorAdapter(arrayList2, 14.0f, 16.0f);
                    navigatorAdapter.tabClickListener = new SceneTabClickListener(sceneVideoFragment2);
                    commonNavigator.setAdapter(navigatorAdapter);
                    magicIndicator.setNavigator(commonNavigator);
                    FragmentSceneVideoBinding fragmentSceneVideoBinding4 = sceneVideoFragment2.binding;
                    if (fragmentSceneVideoBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Registered only after the pager adapter and the indicator's navigator are
                    // set, so page changes always find both in place.
                    fragmentSceneVideoBinding4.viewPager.addOnPageChangeListener(new IndicatorPageChangeListener(magicIndicator));
                    FragmentSceneVideoBinding fragmentSceneVideoBinding5 = sceneVideoFragment2.binding;
                    if (fragmentSceneVideoBinding5 != null) {
                        // Every new category list starts on the first page.
                        fragmentSceneVideoBinding5.viewPager.setCurrentItem(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 2:
                SceneVideoFragment sceneVideoFragment3 = this.fragment;
                Integer num = (Integer) obj;
                int i4 = SceneVideoFragment.EMPTY_ID;
                Intrinsics.checkNotNullParameter(sceneVideoFragment3, "this$0");
                // A null progress value is ignored.
                if (num != null) {
                    int intValue = num.intValue();
                    Intrinsics.stringPlus("initData: ", intValue);
                    FragmentSceneVideoBinding fragmentSceneVideoBinding6 = sceneVideoFragment3.binding;
                    if (fragmentSceneVideoBinding6 != null) {
                        // The number gets a percent sign before formatting; for example, 42 is
                        // passed as "42%" to guide_title_msg.
                        fragmentSceneVideoBinding6.tvProgress.setText(sceneVideoFragment3.getString(R.string.guide_title_msg, intValue + "%"));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 3:
                SceneVideoFragment sceneVideoFragment4 = this.fragment;
                Resource resource = (Resource) obj;
                int i5 = SceneVideoFragment.EMPTY_ID;
                Intrinsics.checkNotNullParameter(sceneVideoFragment4, "this$0");
                // Case 3: view d is shown (0) only while loading and set GONE (8) on both success
                // and error. Any other status leaves it unchanged. resource must not be null,
                // since its status is read directly.
                Resource.LoadStatus status = resource.status;
                if (status != Resource.LoadStatus.LOADING) {
                    if (status != Resource.LoadStatus.SUCCESS) {
                        if (status != Resource.LoadStatus.ERROR) {
                            return;
                        }
                        FragmentSceneVideoBinding fragmentSceneVideoBinding7 = sceneVideoFragment4.binding;
                        if (fragmentSceneVideoBinding7 != null) {
                            fragmentSceneVideoBinding7.llDownloading.setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    FragmentSceneVideoBinding fragmentSceneVideoBinding8 = sceneVideoFragment4.binding;
                    if (fragmentSceneVideoBinding8 != null) {
                        fragmentSceneVideoBinding8.llDownloading.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                FragmentSceneVideoBinding fragmentSceneVideoBinding9 = sceneVideoFragment4.binding;
                if (fragmentSceneVideoBinding9 != null) {
                    fragmentSceneVideoBinding9.llDownloading.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                SceneVideoFragment sceneVideoFragment5 = this.fragment;
                SceneVideo sceneVideo2 = (SceneVideo) obj;
                int i6 = SceneVideoFragment.EMPTY_ID;
                Intrinsics.checkNotNullParameter(sceneVideoFragment5, "this$0");
                if (sceneVideo2 != null) {
                    sceneVideoFragment5.showScene(sceneVideo2);
                    return;
                }
                return;
            // Default: download result. View g is visible while loading, and on success or error
            // it is set GONE and a toast reports the outcome. Other statuses change nothing.
            default:
                SceneVideoFragment sceneVideoFragment6 = this.fragment;
                Resource resource2 = (Resource) obj;
                int i7 = SceneVideoFragment.EMPTY_ID;
                Intrinsics.checkNotNullParameter(sceneVideoFragment6, "this$0");
                Resource.LoadStatus status2 = resource2.status;
                if (status2 == Resource.LoadStatus.LOADING) {
                    FragmentSceneVideoBinding fragmentSceneVideoBinding10 = sceneVideoFragment6.binding;
                    if (fragmentSceneVideoBinding10 != null) {
                        fragmentSceneVideoBinding10.flLoading.setVisibility(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (status2 != Resource.LoadStatus.SUCCESS) {
                    if (status2 != Resource.LoadStatus.ERROR) {
                        return;
                    }
                    FragmentSceneVideoBinding fragmentSceneVideoBinding11 = sceneVideoFragment6.binding;
                    if (fragmentSceneVideoBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSceneVideoBinding11.flLoading.setVisibility(8);
                    ToastUtils.showShort(R.string.download_failed);
                    return;
                } else {
                    FragmentSceneVideoBinding fragmentSceneVideoBinding12 = sceneVideoFragment6.binding;
                    if (fragmentSceneVideoBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSceneVideoBinding12.flLoading.setVisibility(8);
                    ToastUtils.showShort(R.string.download_success);
                    // After a successful download, view f is shown only to VIP users and set GONE
                    // for everyone else.
                    if (UserSession.INSTANCE.isVip()) {
                        FragmentSceneVideoBinding fragmentSceneVideoBinding13 = sceneVideoFragment6.binding;
                        if (fragmentSceneVideoBinding13 != null) {
                            fragmentSceneVideoBinding13.ivVip.setVisibility(0);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    FragmentSceneVideoBinding fragmentSceneVideoBinding14 = sceneVideoFragment6.binding;
                    if (fragmentSceneVideoBinding14 != null) {
                        fragmentSceneVideoBinding14.ivVip.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
        }
    }
}
