/*
 * Observes the white-noise screen's live data, with the constructor's type deciding what onChanged
 * casts its value to and which views change. Type 0 writes a download percentage, and type 1
 * toggles the downloading banner. Type 2 binds a selected sound, and type 3 handles a download
 * result with toasts and the VIP badge. Any other type hands a list to the adapter. Each view
 * update reads fragment.binding, which must already be set, or an
 * UninitializedPropertyAccessException is thrown.
 */
package listeners;

import android.view.View;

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
 * Each instance must observe data matching its type number, because the casts in onChanged are
 * unchecked and a mismatched non-null value throws ClassCastException.
 */
public final class WhiteNoiseObserver implements Observer {
    // selects which observer handler runs
    public final int type;
    public final WhiteNoiseFragment fragment;

    public WhiteNoiseObserver(WhiteNoiseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Integer progress = (Integer) obj;
                // A null progress is skipped. For example, 75 is formatted as "75%" and put into
                // guide_title_msg.
                if (progress != null) {
                    int percent = progress.intValue();
                    FragmentWhiteNoiseBinding progressBinding = fragment.binding;
                    if (progressBinding != null) {
                        progressBinding.tvProgress.setText(fragment.getString(R.string.guide_title_msg, percent + "%"));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 1:
                Resource resource = (Resource) obj;
                // Case 1: llDownloading is visible only while loading and set GONE on both success and
                // error. Other statuses leave it unchanged, and resource itself must not be null.
                Resource.LoadStatus status = resource.status;
                if (status != Resource.LoadStatus.LOADING) {
                    if (status != Resource.LoadStatus.SUCCESS) {
                        if (status != Resource.LoadStatus.ERROR) {
                            return;
                        }
                        FragmentWhiteNoiseBinding downloadErrorBinding = fragment.binding;
                        if (downloadErrorBinding != null) {
                            downloadErrorBinding.llDownloading.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    FragmentWhiteNoiseBinding downloadSuccessBinding = fragment.binding;
                    if (downloadSuccessBinding != null) {
                        downloadSuccessBinding.llDownloading.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                FragmentWhiteNoiseBinding downloadingBinding = fragment.binding;
                if (downloadingBinding != null) {
                    downloadingBinding.llDownloading.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                WhiteNoise whiteNoise = (WhiteNoise) obj;
                // A null selection leaves the currently bound sound untouched.
                if (whiteNoise != null) {
                    fragment.bindSelection(whiteNoise);
                    return;
                }
                return;
            case 3:
                Resource resource2 = (Resource) obj;
                // resource2 must be non-null, since its status is read directly.
                Resource.LoadStatus status2 = resource2.status;
                // Download result: flLoading shows while loading, and on error or success it is set
                // GONE with a toast. Other statuses change nothing.
                if (status2 == Resource.LoadStatus.LOADING) {
                    FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding5 = fragment.binding;
                    if (fragmentWhiteNoiseBinding5 != null) {
                        fragmentWhiteNoiseBinding5.flLoading.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (status2 != Resource.LoadStatus.SUCCESS) {
                    if (status2 != Resource.LoadStatus.ERROR) {
                        return;
                    }
                    FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding6 = fragment.binding;
                    if (fragmentWhiteNoiseBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentWhiteNoiseBinding6.flLoading.setVisibility(View.GONE);
                    // The error path hides the loader and shows the failure toast but leaves ivVip
                    // unchanged.
                    ToastUtils.showShort(R.string.download_failed);
                    return;
                } else {
                    FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding7 = fragment.binding;
                    if (fragmentWhiteNoiseBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentWhiteNoiseBinding7.flLoading.setVisibility(View.GONE);
                    ToastUtils.showShort(R.string.download_success);
                    // On success, ivVip is visible only for VIP users and GONE otherwise.
                    if (UserSession.INSTANCE.isVip()) {
                        FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding8 = fragment.binding;
                        if (fragmentWhiteNoiseBinding8 != null) {
                            fragmentWhiteNoiseBinding8.ivVip.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding9 = fragment.binding;
                    if (fragmentWhiteNoiseBinding9 != null) {
                        fragmentWhiteNoiseBinding9.ivVip.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            // Every branch of case 3 returns or throws, so control never falls through into this
            // list update.
            default:
                List list = (List) obj;
                // Whatever list arrives, null included, is passed straight to the adapter's
                // setList.
                fragment.getAdapter().setList(list);
                return;
        }
    }
}
