/*
 * Entry point for showing a reward ad before running an AdLifecycle, using two process-wide flags
 * shared with RewardAdFallback.
 */
package app.ads

import android.app.Activity
import ads.AdLifecycle
import ads.AdSdkHelper
import com.blankj.utilcode.util.StringUtils

object RewardAdController {
    var rewardRequested = false
    var rewardCancelled = false

    fun showRewardAd(activity: Activity, adLifecycle: AdLifecycle) {
        val fallbackListener = RewardAdFallback(adLifecycle, activity)
        rewardRequested = true
        // Either case skips the ad and starts the lifecycle directly. rewardRequested is already
        // true here, so a RewardAdFallback.start that runs right after finds it set and delegates
        // directly.
        if (rewardCancelled || !AdTimeGate.isTxRewardTimeReached()) {
            adLifecycle.start()
        } else {
            if (StringUtils.isEmpty("YOUR_TT_APP_ID") || StringUtils.isEmpty("YOUR_TT_REWARD_POS_ID")
                || !AdSdkHelper.canShowToday("REWARD_AD")
            ) {
                adLifecycle.stop()
                return
            }
            AdSdkHelper.showAd(activity, fallbackListener)
        }
    }
}
