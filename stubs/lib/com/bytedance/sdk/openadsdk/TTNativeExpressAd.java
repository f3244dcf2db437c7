// Stand-in for the CSJ ads SDK's TTNativeExpressAd, written from the app's calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void destroy();
}
