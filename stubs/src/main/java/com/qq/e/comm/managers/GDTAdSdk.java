// Stand-in for the GDT (Tencent) ad SDK's entry point (com.qq.e, not served by any registry): only
// the start listener type that the app implements.
package com.qq.e.comm.managers;

public final class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    private GDTAdSdk() {
    }
}
