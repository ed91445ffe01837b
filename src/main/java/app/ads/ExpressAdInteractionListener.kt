/*
 * Handles events for one TT express interstitial: it shows the ad once rendering succeeds and
 * counts clicks per day.
 */
package app.ads

import android.app.Activity
import android.view.View
import ads.AdSdkHelper
import app.idphoto.repo.SpUtils as PreferencesHolder
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class ExpressAdInteractionListener(
    private val ad: TTNativeExpressAd,
    private val activity: Activity
) : TTNativeExpressAd.AdInteractionListener {
    override fun onAdClicked(view: View?, type: Int) {
        // This counts clicks, not shows: a stored 2 becomes 3 under the daily key for
        // "INTERSTITIAL_AD", the same name passed to AdSdkHelper.canShowToday before a TT
        // interstitial load.
        val clickCount = AdSdkHelper.getDailyCount("INTERSTITIAL_AD")
        PreferencesHolder.put(
            AdSdkHelper.buildDailyKey("INTERSTITIAL_AD"),
            clickCount + 1
        )
    }

    override fun onAdShow(view: View?, type: Int) {}

    override fun onRenderFail(view: View?, message: String?, code: Int) {}

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        ad.showInteractionExpressAd(activity)
    }

    override fun onAdDismiss() {}
}
