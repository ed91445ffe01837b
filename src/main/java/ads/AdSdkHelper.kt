/*
 * Wraps the TT ad SDK to load interstitial and splash ads and to keep per-day counters in shared
 * preferences. The loaders, initSdk and showAd return at once unless the stored "is_original" flag
 * is true. When the SDK is not ready, a loader calls initSdk with a callback that repeats the same
 * load after start succeeds.
 */
package ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import app.ads.AdConfigHelper
import app.ads.RewardAdFallback
import app.idphoto.repo.DeviceInfo
import app.idphoto.repo.SpUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.priderix.idphoto.base.BaseApplication
import com.priderix.idphoto.entity.api.ad.Platform
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
*sdk工具类，为了简单做了一些封装
 */


object AdSdkHelper {

    val adManager : TTAdManager = TTAdSdk.getAdManager()

    private val handler = Handler()

    /**
     * Requests one express interstitial for the TT position id, accepting a 360 by 240 view;
     * results arrive on the given listener.
     */
    fun loadInterstitialAd (activity: Activity, interstitialAdListener: TTAdNative.NativeExpressAdListener) {
        if (!isOriginal()) return
        if (!TTAdSdk.isSdkReady()) {
            initSdk(BaseApplication.instance){
                loadInterstitialAd(activity,interstitialAdListener  )
            }
            return
        }
        adManager.createAdNative(activity).loadInteractionExpressAd(
            AdSlot.Builder()
                .setCodeId(AdConfigHelper.getPosId(Platform.TT))
                .setAdCount(1)
                .setExpressViewAcceptedSize(360f, 240f)
                .build(),interstitialAdListener
            )
    }

    fun getDailyCount(key : String) : Int {
        val dailyKey = buildDailyKey(key)
        // A key never written reads as 0; the stored value must be an Int for the cast to succeed.
        return (SpUtils.prefs.all[dailyKey] ?: 0) as Int
    }

    /**
     * Prefixes today's local date as yyyyMMdd, so "reward" becomes "<yyyyMMdd>_reward" and counts
     * restart when the day changes.
     */
    fun buildDailyKey(prefix: String): String {
        return "${SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date())}_$prefix"
    }
    fun initSdk(context: Context,initSuccess: () -> Unit) {
        if (!isOriginal()) return
        // The controller supplies the OAID (empty when unknown) and refuses Android ID, phone
        // state, Wi-Fi state and external write access.
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(AdConfigHelper.getAppId(Platform.TT))
                .supportMultiProcess(true)
                .directDownloadNetworkType()
                .customController(object : TTCustomController(){
                    override fun getDevOaid(): String {
                        return DeviceInfo.oaid ?: ""
                    }

                        override fun alist(): Boolean {
                            return false
                        }

                        override fun isCanUseLocation(): Boolean {
                            // Location is allowed on every channel except "oppo".
                            return "oppo" != DeviceInfo.getChannelName()
                        }

                        override fun isCanUseAndroidId(): Boolean {
                            return false
                        }


                        override fun isCanUsePhoneState(): Boolean {
                            return false
                        }

                        override fun isCanUseWifiState(): Boolean {
                            return false
                        }

                        override fun isCanUseWriteExternal(): Boolean {
                            return false
                        }
                    })
                .build())
        // Only success invokes initSuccess; a failed start is ignored, so the waiting load never
        // runs.
        TTAdSdk.start(object: TTAdSdk.Callback{
            override fun fail(p0: Int, p1: String?) {}

            override fun success() {
                initSuccess()
            }
        })
    }
    fun isOriginal() : Boolean {
        return (SpUtils.prefs.all["is_original"] ?: false) as Boolean
    }
    fun canShowToday(key : String) : Boolean {
        getDailyCount(key)
        // With two views recorded today this is true; at three or more, or without the flag, it is
        // false.
        return getDailyCount(key) < 3   && isOriginal()
    }


    /**
     * The ad must be a RewardAdFallback or the cast throws.
     */
    fun showAd(activity: Activity,ad : AdLifecycle) {
        if (!isOriginal()) return
        (ad as RewardAdFallback).start()
    }
    /**
     * Loads a splash ad from the alternate TT position id at 1080 by 1920, passing timeout
     * straight to the SDK.
     */
    fun loadSplashAd2(activity: Activity,splashAdListener: TTAdNative.CSJSplashAdListener,timeout : Int) {
        if (!isOriginal()) return
        if (!TTAdSdk.isSdkReady()) {
            initSdk(BaseApplication.instance){
                loadSplashAd2(activity,splashAdListener,timeout)
            }
            return
        }
        adManager.createAdNative(activity).loadSplashAd(
            AdSlot.Builder()
                .setCodeId(AdConfigHelper.getAltPosId(Platform.TT)).setImageAcceptedSize(1080,1920).build(),
            splashAdListener,timeout)
    }

}
