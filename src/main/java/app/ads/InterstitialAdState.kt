package app.ads

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD

/**
 * 广告全局状态
 */
object InterstitialAdState {
    var interstitialAd: UnifiedInterstitialAD? = null
    /** My orders tries one interstitial per process (non-VIP users) and then clears this. */
    var shouldShowAd = true
    /**
     * Each listener checks the other network's flag, so after both fail no further cross-retry
     * starts.
     */
    var txLoadFailed = false
    var noAdFailed = false
    var interstitialReady = false
}
