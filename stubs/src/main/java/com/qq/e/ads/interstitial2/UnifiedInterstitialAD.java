// Stand-in for the GDT (Tencent) ad SDK's interstitial ad (com.qq.e, not served by any registry):
// every load reports no fill through onNoAD, later on the main thread as the real loader answers;
// with nothing loaded, show() does nothing.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public final class UnifiedInterstitialAD {
    /** This stand-in's no-fill code. */
    public static final int NO_FILL = 204;

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private VideoOption videoOption;
    private DownloadConfirmListener downloadConfirmListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener l) {
        downloadConfirmListener = l;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_FILL, "no ad for " + posId)));
    }

    public void show() {
    }
}
