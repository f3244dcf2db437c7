/*
 * Handles clicks on the membership purchase screen. Action 0 closes it. Action 1 opens one of two
 * contact dialogs, depending on isVivoChannel. Any other action starts an order for the selected
 * price. The purchase path requires the agreement checkbox to be ticked and a non-empty price
 * list, then marks userInfoState as loading before launching CreateOrderJob with the view model's
 * coroutine scope.
 */
package app.clock.handler;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.R;
import com.rq.clock.databinding.ActivityOpenVipBinding;
import com.rq.clock.ui.activity.OpenVipActivity;
import com.rq.clock.ui.adapter.VipPriceAdapter;
import com.rq.clock.ui.dialog.ContactDeveloperDialog;
import com.rq.clock.ui.dialog.ContactWechatDialog;
import com.rq.clock.viewmodel.OpenVipViewModel;

import app.countdown.CreateOrderJob;
import app.model.VipPrice;
import app.provider.AppConfigProvider;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Objects;

public final class OpenVipClickListener implements View.OnClickListener {

    public final int action;
    public final OpenVipActivity activity;

    public OpenVipClickListener(OpenVipActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                OpenVipActivity this$0 = activity;
                int code = OpenVipActivity.defaultValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                break;
            }
            case 1: {
                OpenVipActivity this$0 = activity;
                int code2 = OpenVipActivity.defaultValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // When isVivoChannel() is true, ContactDeveloperDialog is shown; otherwise
                // ContactWechatDialog. Each is tagged with its class name in the fragment manager.
                if (AppConfigProvider.INSTANCE.isVivoChannel()) {
                    new ContactDeveloperDialog().show(this$0.getSupportFragmentManager(), "ContactDeveloperDialog");
                } else {
                    new ContactWechatDialog().show(this$0.getSupportFragmentManager(), "ContactWechatDialog");
                }
                break;
            }
            default: {
                OpenVipActivity this$0 = activity;
                int code3 = OpenVipActivity.defaultValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                ActivityOpenVipBinding binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // An unticked agreement box stops the purchase with a long toast, and no order is
                // created.
                if (!binding.cbAgreement.isChecked()) {
                    ToastUtils.showLong(R.string.need_agree);
                } else {
                    OpenVipActivity this$04 = this$0;
                    VipPriceAdapter adapter = this$04.getPriceAdapter();
                    Collection items = adapter.getData();
                    VipPrice vipPrice = null;
                    // A null or empty price list leaves vipPrice null, so the click ends without
                    // feedback; otherwise the item at the adapter's selectedPosition is taken.
                    if (items != null && !items.isEmpty()) {
                        vipPrice = (VipPrice) adapter.getItem(adapter.selectedPosition);
                    }
                    if (vipPrice != null) {
                        OpenVipViewModel viewModel = this$04.getViewModel();
                        Objects.requireNonNull(viewModel);
                        // userInfoState is set to loading before the job is launched, so the
                        // loading state is posted ahead of any result the job reports.
                        viewModel.userInfoState.postLoading();
                        CreateOrderJob.launchIn(ViewModelKt.getViewModelScope(viewModel), vipPrice, viewModel);
                    }
                }
                break;
            }
        }
    }

}
