/*
 * Reacts to the purchase flow's LiveData on the membership screen, one source per action code.
 * Action 0 receives the created order as a Resource<PayOrder>; on SUCCESS it copies the order into
 * a WeChat PayReq and sends it through the shared IWXAPI. Action 1 fills the price list. Action 2,
 * on SUCCESS, launches QueryOrderStatusJob and logs an analytics event. Any other action receives
 * the final paid flag, hides the loading view and closes the screen if the flag is true.
 * loadingView is shown on each LOADING and hidden on ERROR and at the final result.
 */
package app.clock.handler;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rq.clock.R;
import com.rq.clock.base.BaseApplication;
import com.rq.clock.databinding.ActivityOpenVipBinding;
import com.rq.clock.ui.activity.OpenVipActivity;
import com.rq.clock.viewmodel.OpenVipViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import app.countdown.QueryOrderStatusJob;
import app.media.WeixinAuth;
import app.model.VipPrice;
import app.model.PayOrder;
import app.resource.Resource;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class OpenVipObserver implements Observer {

    public final int action;
    public final OpenVipActivity activity;

    public OpenVipObserver(OpenVipActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0: {
                OpenVipActivity this$0 = activity;
                // The payload is cast to the type this action expects; a payload of another type
                // fails here with ClassCastException.
                Resource<PayOrder> it = (Resource<PayOrder>) obj;
                int code = OpenVipActivity.defaultValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // 更新UI
                Resource.LoadStatus status = it.status;
                switch (status) {
                    case LOADING: {
                        ActivityOpenVipBinding binding = this$0.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingView.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SUCCESS: {
                        // 取消Loading框
                        ActivityOpenVipBinding binding = this$0.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingView.setVisibility(View.GONE);
                        PayOrder order = (PayOrder) it.data;
                        // A null order sends no request, but the loading view has already been
                        // hidden above, so the screen simply returns to idle.
                        if (order != null) {
                            // 拉起微信支付
                            PayReq request = new PayReq();
                            // The seven PayReq fields are copied unchanged from the order; nothing
                            // is computed or signed on the device, so sign must already match the
                            // other values.
                            request.appId = order.getAppId();
                            request.partnerId = order.getPartnerId();
                            request.prepayId = order.getPrepayId();
                            request.nonceStr = order.getNonceStr();
                            request.timeStamp = order.getTimeStamp();
                            request.packageValue = order.getPackageValue();
                            request.sign = order.getSign();
                            // 调用微信客户端支付主流程
                            IWXAPI api = WeixinAuth.api;
                            // WeixinAuth.api is a shared static that stays null until something
                            // sets it; if it is null, the RuntimeException escapes from onChanged
                            // instead of showing a toast.
                            if (api == null) {
                                throw new RuntimeException("微信SDK未初始化");
                            } else {
                                // sendReq only hands the request to the WeChat client; the payment
                                // result does not come back through this call.
                                api.sendReq(request);
                            }
                        }
                        break;
                    }
                    case ERROR: {
                        // 隐藏进度条
                        ActivityOpenVipBinding binding = this$0.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // In this action ERROR only hides the loading view, with no toast, unlike
                        // action 2.
                        binding.loadingView.setVisibility(View.GONE);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 1: {
                OpenVipActivity this$0 = activity;
                List<VipPrice> priceList = (List<VipPrice>) obj;

                int code1 = OpenVipActivity.defaultValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.getPriceAdapter().setList(priceList);
                break;
            }
            case 2: {
                OpenVipActivity this$0 = activity;
                Resource it = (Resource) obj;
                int code2 = OpenVipActivity.defaultValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // 更新UI
                Resource.LoadStatus status2 = it.status;
                switch (status2) {
                    case LOADING: {
                        ActivityOpenVipBinding binding = this$0.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingView.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SUCCESS: {
                        // 查询订单
                        OpenVipViewModel viewModel = this$0.getViewModel();
                        Objects.requireNonNull(viewModel);
                        QueryOrderStatusJob.launchIn(ViewModelKt.getViewModelScope(viewModel), viewModel);

                        // Records the buy_vip_phone event with the ROM name as its value as soon
                        // as this step reports SUCCESS, before the order status query has a
                        // result.
                        MobclickAgent.onEvent(BaseApplication.instance, "buy_vip_phone", RomUtils.getRomInfo().getName());
                        break;
                    }
                    case ERROR: {
                        // 隐藏进度条
                        ActivityOpenVipBinding binding = this$0.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingView.setVisibility(View.GONE);
                        ToastUtils.showShort(R.string.network_error);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            default: {
                OpenVipActivity this$0 = activity;
                Boolean isPaySuccess = (Boolean) obj;
                int code3 = OpenVipActivity.defaultValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                ActivityOpenVipBinding binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.loadingView.setVisibility(View.GONE);

                // A null flag throws here before booleanValue is read; the loading view has
                // already been hidden at that point.
                Intrinsics.checkNotNullExpressionValue(isPaySuccess, "it");
                if (isPaySuccess.booleanValue()) {
                    ToastUtils.showShort(R.string.buy_success);
                    // Only a true flag closes the screen; on false a failure toast is shown and
                    // the user stays on the purchase screen.
                    this$0.finish();
                } else {
                    ToastUtils.showShort(R.string.buy_failed);
                }
                break;
            }
        }
    }

}
