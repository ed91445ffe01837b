// Stand-in for the Pangle ad SDK's splash ad (com.bytedance.sdk.openadsdk, not served by any
// registry): the members the launcher uses. The stand-in's loader never fills, so none is made.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {
    interface SplashAdListener {
        /** The ad closed, by the user's skip or at its end. */
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    void setSplashAdListener(SplashAdListener listener);

    void showSplashView(ViewGroup container);
}
