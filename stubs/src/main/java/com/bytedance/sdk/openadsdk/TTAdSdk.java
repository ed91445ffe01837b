// Stand-in for the Pangle ad SDK's entry point (com.bytedance.sdk.openadsdk, not served by any
// registry): init and start always succeed; every ad load reports no fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    private static boolean ready;
    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Succeeds once init has been given a config. */
    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(TTAdNative.NOT_INITIALIZED, "init was not called");
            return;
        }
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }
}
