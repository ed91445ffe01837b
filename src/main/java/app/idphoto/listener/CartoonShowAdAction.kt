/*
 * Shows a rewarded ad for the cartoon avatar screen. It first clears both reward flags, then picks
 * a platform from the current ad config, forcing TX whenever AdTimeGate reports ads disabled. TX
 * always shows the RewardAdController ad. TT goes through AdSdkHelper wrapped in RewardAdFallback
 * only while canShowToday allows REWARD_AD, and otherwise falls back to TX. Any other platform
 * shows nothing.
 */
package app.idphoto.listener

import ads.AdSdkHelper
import app.ads.AdConfigHelper
import app.ads.AdTimeGate
import app.ads.RewardAdController
import app.ads.RewardAdFallback
import com.priderix.idphoto.entity.api.ad.Platform
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity

class CartoonShowAdAction(private val activity: CartoonAvatarActivity) : Function0<Unit> {
    override fun invoke() {
        val callback = CartoonAdCallback(activity)
        // Clears reward state left from an earlier ad so this showing starts fresh.
        RewardAdController.rewardRequested = false
        RewardAdController.rewardCancelled = false
        var adPlatform = AdConfigHelper.getCurrentPlatform()
        if (!AdTimeGate.isAdEnabled) {
            adPlatform = Platform.TX
        }
        when (adPlatform) {
            Platform.TX -> {
                RewardAdController.showRewardAd(activity, callback)
            }
            Platform.TT -> {
                // Falls back to the TX reward ad when the TT one may not be shown
                if (AdSdkHelper.canShowToday("REWARD_AD")) {
                    // RewardAdFallback gets both the callback and the activity, so it can carry on
                    // with the same cartoon callback.
                    AdSdkHelper.showAd(
                        activity, RewardAdFallback(
                            callback,
                            activity
                        )
                    )
                } else {
                    RewardAdController.showRewardAd(activity, callback)
                }
            }
            else -> Unit
        }
    }
}
