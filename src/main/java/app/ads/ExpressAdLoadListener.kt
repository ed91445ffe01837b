/*
 * Receives the result of a TT express interstitial request. On success it renders the first ad and
 * attaches ExpressAdInteractionListener, which shows the ad once rendered. On failure it falls
 * back to a TX unified interstitial, whose events go to InterstitialAdListener.
 */
package app.ads

import android.app.Activity
import android.text.TextUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.priderix.idphoto.entity.api.ad.Platform
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD

class ExpressAdLoadListener(private val activity: Activity) : TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String?) {
        // Set before the check so that InterstitialAdListener.onNoAD starts no second TT load if
        // the TX fallback also fails.
        InterstitialAdState.txLoadFailed = true
        if (!InterstitialAdState.noAdFailed && !TextUtils.isEmpty(AdConfigHelper.getPosId(Platform.TX))) {
            // Stored in InterstitialAdState because InterstitialAdListener.onADReceive shows the
            // ad from there.
            InterstitialAdState.interstitialAd = UnifiedInterstitialAD(
                activity,
                AdConfigHelper.getPosId(Platform.TX),
                InterstitialAdListener(activity)
            ).apply {
                // 视频自动播放设置
                setVideoOption(
                    VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build()
                )
                loadAD()
            }
        }
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        val ad = ads?.get(0)
        ad?.render()
        ad?.setExpressInteractionListener(
            ExpressAdInteractionListener(
                ad,
                activity
            )
        )
    }
}
