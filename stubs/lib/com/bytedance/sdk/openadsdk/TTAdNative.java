// Stand-in for the CSJ ads SDK's TTAdNative (ad loading), written from the app's calls.
// Loads answer on the main thread: splash loads always fail; reward-video and native-express loads
// fail unless a test has called TTAdSdk.setTestFill(true), then they hand over a blank ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class TTAdNative {
    private static final int NO_FILL = 20001;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        main.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no ad")));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        boolean fill = TTAdSdk.fills();
        main.post(() -> {
            if (fill) {
                listener.onRewardVideoAdLoad(new BlankRewardVideoAd());
            } else {
                listener.onError(NO_FILL, "no ad");
            }
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        boolean fill = TTAdSdk.fills();
        main.post(() -> {
            if (fill) {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                ads.add(new BlankExpressAd(new View(context)));
                listener.onNativeExpressAdLoad(ads);
            } else {
                listener.onError(NO_FILL, "no ad");
            }
        });
    }

    private static final class BlankExpressAd implements TTNativeExpressAd {
        private final View view;

        BlankExpressAd(View view) {
            this.view = view;
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void render() {
            view.invalidate();
        }

        @Override
        public void destroy() {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    /** Showing it plays no video: it reports shown, the reward, and closed. */
    private static final class BlankRewardVideoAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            if (listener == null) return;
            listener.onAdShow();
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        }
    }
}
