package listeners;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.R;
import com.rq.clock.databinding.FragmentWhiteNoiseBinding;
import com.rq.clock.ui.fragment.media.WhiteNoiseFragment;

import app.model.WhiteNoise;

import app.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

import app.session.UserSession;

import java.util.List;

/**
 * Same dispatch as SceneVideoObserver. type 0 takes an Integer, 1 and 3 take a Resource, 2 takes a
 * WhiteNoise, and the default takes a list for the adapter. An instance must observe a stream of
 * the matching kind, or the cast fails with ClassCastException.
 */
public final class WhiteNoiseObserver implements Observer {
    // selects which observer handler runs
    public final int type;
    public final WhiteNoiseFragment fragment;

    public WhiteNoiseObserver(WhiteNoiseFragment whiteNoiseFragment, int i2) {
        this.type = i2;
        this.fragment = whiteNoiseFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                WhiteNoiseFragment whiteNoiseFragment = this.fragment;
                Integer num = (Integer) obj;
                int i2 = WhiteNoiseFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(whiteNoiseFragment, "this$0");
                // A null progress value is ignored.
                if (num != null) {
                    int intValue = num.intValue();
                    Intrinsics.stringPlus("initData: ", intValue);
                    FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding = whiteNoiseFragment.binding;
                    if (fragmentWhiteNoiseBinding != null) {
                        // For example, 42 is passed as "42%" to guide_title_msg.
                        fragmentWhiteNoiseBinding.tvProgress.setText(whiteNoiseFragment.getString(R.string.guide_title_msg, intValue + "%"));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 1:
                WhiteNoiseFragment whiteNoiseFragment2 = this.fragment;
                Resource resource = (Resource) obj;
                int i3 = WhiteNoiseFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(whiteNoiseFragment2, "this$0");
                // Case 1: view d is visible only while loading and set GONE on both success and
                // error. Other statuses leave it unchanged, and resource itself must not be null.
                Resource.LoadStatus status = resource.status;
                if (status != Resource.LoadStatus.LOADING) {
                    if (status != Resource.LoadStatus.SUCCESS) {
                        if (status != Resource.LoadStatus.ERROR) {
                            return;
                        }
                        FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding2 = whiteNoiseFragment2.binding;
                        if (fragmentWhiteNoiseBinding2 != null) {
                            fragmentWhiteNoiseBinding2.llDownloading.setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding3 = whiteNoiseFragment2.binding;
                    if (fragmentWhiteNoiseBinding3 != null) {
                        fragmentWhiteNoiseBinding3.llDownloading.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding4 = whiteNoiseFragment2.binding;
                if (fragmentWhiteNoiseBinding4 != null) {
                    fragmentWhiteNoiseBinding4.llDownloading.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                WhiteNoiseFragment whiteNoiseFragment3 = this.fragment;
                WhiteNoise whiteNoise = (WhiteNoise) obj;
                int i4 = WhiteNoiseFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(whiteNoiseFragment3, "this$0");
                // A null value is skipped, so the previous selection stays bound.
                if (whiteNoise != null) {
                    whiteNoiseFragment3.bindSelection(whiteNoise);
                    return;
                }
                return;
            case 3:
                WhiteNoiseFragment whiteNoiseFragment4 = this.fragment;
                Resource resource2 = (Resource) obj;
                int i5 = WhiteNoiseFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(whiteNoiseFragment4, "this$0");
                Resource.LoadStatus status2 = resource2.status;
                // Download result: view g shows while loading, and on error or success it is set
                // GONE with a toast. Other statuses change nothing.
                if (status2 == Resource.LoadStatus.LOADING) {
                    FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding5 = whiteNoiseFragment4.binding;
                    if (fragmentWhiteNoiseBinding5 != null) {
                        fragmentWhiteNoiseBinding5.flLoading.setVisibility(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (status2 != Resource.LoadStatus.SUCCESS) {
                    if (status2 != Resource.LoadStatus.ERROR) {
                        return;
                    }
                    FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding6 = whiteNoiseFragment4.binding;
                    if (fragmentWhiteNoiseBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentWhiteNoiseBinding6.flLoading.setVisibility(8);
                    ToastUtils.showShort(R.string.download_failed);
                    return;
                } else {
                    FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding7 = whiteNoiseFragment4.binding;
                    if (fragmentWhiteNoiseBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentWhiteNoiseBinding7.flLoading.setVisibility(8);
                    ToastUtils.showShort(R.string.download_success);
                    // On success, view f is visible only for VIP users and GONE otherwise.
                    if (UserSession.INSTANCE.isVip()) {
                        FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding8 = whiteNoiseFragment4.binding;
                        if (fragmentWhiteNoiseBinding8 != null) {
                            fragmentWhiteNoiseBinding8.ivVip.setVisibility(0);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding9 = whiteNoiseFragment4.binding;
                    if (fragmentWhiteNoiseBinding9 != null) {
                        fragmentWhiteNoiseBinding9.ivVip.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            default:
                WhiteNoiseFragment whiteNoiseFragment5 = this.fragment;
                List list = (List) obj;
                int i6 = WhiteNoiseFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(whiteNoiseFragment5, "this$0");
                // The list is passed on as received, with no null check here.
                whiteNoiseFragment5.getAdapter().setList(list);
                return;
        }
    }
}
