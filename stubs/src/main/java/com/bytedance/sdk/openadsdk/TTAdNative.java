// Stand-in for the Pangle ad SDK's ad loader (com.bytedance.sdk.openadsdk, not served by any
// registry): every load reports no fill through the listener's error callback, later on the main
// thread as the real loader answers.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class TTAdNative {
    /** This stand-in's error codes. */
    public static final int NO_FILL = 204;
    public static final int NOT_INITIALIZED = 4000;

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadFail(int code, String message);

        /** A loaded splash, ready to show; never called here (no fill). */
        void onSplashRenderSuccess(CSJSplashAd ad);
    }

    TTAdNative() {
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        post(() -> listener.onError(NO_FILL, "no ad for " + slot.getCodeId()));
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        post(() -> listener.onSplashLoadFail(NO_FILL, "no ad for " + slot.getCodeId()));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
