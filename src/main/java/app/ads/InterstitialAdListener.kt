/*
 * Handles TX unified interstitial events. It shows the ad held in InterstitialAdState once the ad
 * is received, and sets the download confirmation listener on the huawei channel when the ad is
 * exposed. After a failed load it falls back to a TT express interstitial. The remaining callbacks
 * do nothing.
 */
package app.ads

import android.app.Activity
import android.text.TextUtils
import ads.AdSdkHelper
import app.idphoto.order.DownloadListenerHolder
import app.idphoto.repo.DeviceInfo
import com.blankj.utilcode.util.GsonUtils
import com.priderix.idphoto.entity.api.ad.Platform
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

class InterstitialAdListener(private val activity: Activity) : UnifiedInterstitialADListener {
    override fun onNoAD(error: AdError?) {
        // 失败信息只拼接，不输出
        "腾讯插屏广告 onNoAD: 广告加载失败 ${GsonUtils.toJson(error)}"
        // ExpressAdLoadListener.onError sets the other flag, so each platform falls back to the
        // other only while that one has not failed; once both have failed, no further load starts.
        InterstitialAdState.noAdFailed = true
        if (!InterstitialAdState.txLoadFailed && !TextUtils.isEmpty(AdConfigHelper.getPosId(Platform.TT))) {
            // The TT fallback is also skipped once AdSdkHelper.canShowToday rejects
            // "INTERSTITIAL_AD" for today.
            if (AdSdkHelper.canShowToday("INTERSTITIAL_AD")) {
                AdSdkHelper.loadInterstitialAd(activity, ExpressAdLoadListener(activity))
            }
        }
    }

    override fun onADReceive() {
        InterstitialAdState.interstitialAd?.show()
    }

    override fun onADExposure() {
        if (DeviceInfo.getChannelName() == "huawei") {
            InterstitialAdState.interstitialAd?.setDownloadConfirmListener(DownloadListenerHolder.downloadConfirmListener)
        }
    }

    override fun onADClicked() {
    }

    override fun onADClosed() {
    }

    override fun onADLeftApplication() {
    }

    override fun onADOpened() {
    }

    override fun onVideoCached() {
    }

    override fun onRenderSuccess() {
    }

    override fun onRenderFail() {
    }
}
