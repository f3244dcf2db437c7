/*
 * Reacts to LiveData emissions for the clock style screen. For type 0 it mirrors a skin-source
 * load: the loading view is shown while loading and hidden on error or success, each outcome with
 * its own toast, and success also refreshes the style adapter so the list shows the result. Type 1
 * opens the open-VIP hint dialog on each emission, and every type other than 0 and 1 opens the
 * free-VIP one. Each dialog is wired to a callback bound to the same activity.
 */
package app.clock.handler;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.R;
import com.rq.clock.databinding.ActivityQuadeRioBinding;
import com.rq.clock.ui.activity.QuadeRioActivity;
import com.rq.clock.ui.dialog.FreeVipHintDialog;
import com.rq.clock.ui.dialog.OpenVipHintDialog;

import app.resource.Resource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for QuadeRioActivity whose type fixes what value must be: a Resource for 0, a Boolean for
 * 1 and 2. Any other value fails the cast.
 */
public final class LiveDataObserver implements Observer {
    public final int type;
    public final QuadeRioActivity activity;

    public LiveDataObserver(QuadeRioActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                QuadeRioActivity activity = this.activity;
                Resource resource = (Resource) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Resource.LoadStatus status = resource.status;
                // LOADING, ERROR and SUCCESS are the only statuses handled; any other LoadStatus
                // leaves the loading view and the list as they are.
                switch (status) {
                    case LOADING: {
                        ActivityQuadeRioBinding activityQuadeRioBinding = activity.binding;
                        if (activityQuadeRioBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The View.GONE used below leaves the hidden view no layout space.
                        activityQuadeRioBinding.loadingView.setVisibility(View.VISIBLE);
                        break;
                    }
                    case ERROR: {
                        ActivityQuadeRioBinding activityQuadeRioBinding = activity.binding;
                        if (activityQuadeRioBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityQuadeRioBinding.loadingView.setVisibility(View.GONE);
                        ToastUtils.showShort(R.string.skin_source_error);
                        break;
                    }
                    case SUCCESS: {
                        ActivityQuadeRioBinding activityQuadeRioBinding = activity.binding;
                        if (activityQuadeRioBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityQuadeRioBinding.loadingView.setVisibility(View.GONE);
                        ToastUtils.showShort(R.string.skin_source_ok);
                        // notifyDataSetChanged rebinds every visible item, so the list is redrawn
                        // in full after a successful load without tracking which positions
                        // changed.
                        activity.getStyleAdapter().notifyDataSetChanged();
                        break;
                    }
                    default:
                        break;
                }
                return;
            case 1:
                QuadeRioActivity openVipActivity = this.activity;
                // Every emission opens a new dialog whatever the Boolean holds, so each repeated
                // emission shows another one.
                Boolean openVipEvent = (Boolean) value;
                Intrinsics.checkNotNullParameter(openVipActivity, "this$0");
                OpenVipHintDialog openVipHintDialog = new OpenVipHintDialog();
                openVipHintDialog.show(openVipActivity.getSupportFragmentManager(), "OpenVipHintDialog");
                // DialogFragment.show only commits a fragment transaction that runs later on the
                // main thread, so setting the listener right after show still comes before the
                // dialog's own setup.
                openVipHintDialog.setListener(new ClockVipHintCallback(openVipActivity));
                return;
            default:
                QuadeRioActivity freeVipActivity = this.activity;
                Boolean freeVipEvent = (Boolean) value;
                Intrinsics.checkNotNullParameter(freeVipActivity, "this$0");
                FreeVipHintDialog freeVipHintDialog = new FreeVipHintDialog();
                freeVipHintDialog.show(freeVipActivity.getSupportFragmentManager(), "FreeVipHintDialog");
                // The free-VIP dialog gets a QuadeRioVipCallback, a different callback type from
                // the one used in the open-VIP branch.
                freeVipHintDialog.setListener(new QuadeRioVipCallback(freeVipActivity));
                return;
        }
    }
}
