package listeners;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.rq.clock.ui.fragment.media.SceneVideoFragment;

import ads.ExpressAdListener;

/** Puts the native ad loaded for SceneVideoFragment into its ad container. */
public final class SceneVideoAdListener implements ExpressAdListener {
    public final SceneVideoFragment fragment;

    public SceneVideoAdListener(SceneVideoFragment sceneVideoFragment) {
        this.fragment = sceneVideoFragment;
    }

    @Override // ads.ExpressAdListener
    public void onAdLoaded(TTNativeExpressAd ad) {
        fragment.expressAd = ad;
        // Clearing the container first keeps a single ad view when a new ad loads.
        fragment.binding.adContainer.removeAllViews();
        fragment.binding.adContainer.addView(ad.getExpressAdView());
        // render() runs after the view is attached to the container.
        ad.render();
    }
}
