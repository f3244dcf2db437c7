// Stand-in for the CSJ/Pangle ads SDK (com.bytedance.sdk.openadsdk), which Maven Central does not serve;
// written from the app's calls. No ad ever fills or rewards.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Starting succeeds once init has been given a config; starting fills no ad. */
    public static void start(Callback callback) {
        if (config != null) {
            callback.success();
        } else {
            callback.fail(4000, "TTAdSdk.init was not called");
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
