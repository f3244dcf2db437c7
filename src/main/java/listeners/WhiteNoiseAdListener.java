package listeners;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rq.clock.databinding.FragmentWhiteNoiseBinding;
import com.rq.clock.ui.fragment.media.WhiteNoiseFragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import ads.ExpressAdListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * A single object acts as both the list item click listener and the ad-load callback for
 * WhiteNoiseFragment.
 */
public final class WhiteNoiseAdListener implements OnItemClickListener, ExpressAdListener {
    public final WhiteNoiseFragment fragment;

    public WhiteNoiseAdListener(WhiteNoiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override // ads.ExpressAdListener
    public void onAdLoaded(TTNativeExpressAd ad) {
        // The loaded ad is kept on the fragment before its view is attached.
        fragment.expressAd = ad;
        FragmentWhiteNoiseBinding clearBinding = fragment.binding;
        if (clearBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // flAdContainer is cleared first, so repeated loads replace the previous ad view instead
        // of stacking.
        clearBinding.flAdContainer.removeAllViews();
        FragmentWhiteNoiseBinding attachBinding = fragment.binding;
        if (attachBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        attachBinding.flAdContainer.addView(ad.getExpressAdView());
        // render runs only after the ad view is in the container.
        ad.render();
    }

    @Override // OnItemClickListener
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the clicked adapter position and indexes getData() directly, so it must lie
        // within that list's bounds.
        fragment.bindSelection((app.model.WhiteNoise) fragment.getAdapter().getData().get(position));
    }
}
