package listeners;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rq.clock.databinding.FragmentWhiteNoiseBinding;
import com.rq.clock.ui.fragment.media.WhiteNoiseFragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import ads.SoftInputListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * A single object acts as both the list item click listener and the ad-load callback for
 * WhiteNoiseFragment.
 */
public final class WhiteNoiseAdListener implements OnItemClickListener, SoftInputListener {
    public final WhiteNoiseFragment fragment;

    public WhiteNoiseAdListener(WhiteNoiseFragment whiteNoiseFragment) {
        this.fragment = whiteNoiseFragment;
    }

    @Override // ads.SoftInputListener
    public void onAdLoaded(TTNativeExpressAd tTNativeExpressAd) {
        WhiteNoiseFragment whiteNoiseFragment = this.fragment;
        int i2 = WhiteNoiseFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(whiteNoiseFragment, "this$0");
        // The loaded ad is kept on the fragment before its view is attached.
        whiteNoiseFragment.expressAd = tTNativeExpressAd;
        FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding = whiteNoiseFragment.binding;
        if (fragmentWhiteNoiseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Container c is cleared first, so repeated loads replace the previous ad view instead of
        // stacking.
        fragmentWhiteNoiseBinding.flAdContainer.removeAllViews();
        FragmentWhiteNoiseBinding fragmentWhiteNoiseBinding2 = whiteNoiseFragment.binding;
        if (fragmentWhiteNoiseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentWhiteNoiseBinding2.flAdContainer.addView(tTNativeExpressAd.getExpressAdView());
        // render runs only after the ad view is in the container.
        tTNativeExpressAd.render();
    }

    @Override // OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        WhiteNoiseFragment whiteNoiseFragment = this.fragment;
        int i3 = WhiteNoiseFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(whiteNoiseFragment, "this$0");
        // i2 is the clicked adapter position and indexes a_4 directly, so it must lie within that
        // list's bounds.
        whiteNoiseFragment.bindSelection((app.model.WhiteNoise) whiteNoiseFragment.getAdapter().getData().get(i2));
    }
}
