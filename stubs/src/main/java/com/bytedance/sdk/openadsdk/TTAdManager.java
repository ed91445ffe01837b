// Stand-in for the Pangle ad SDK's manager (com.bytedance.sdk.openadsdk, not served by any
// registry): hands out ad loaders that never fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
