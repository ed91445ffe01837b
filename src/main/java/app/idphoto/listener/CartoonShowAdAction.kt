package app.idphoto.listener

import ads.AdSdkHelper
import app.idphoto.ad.AdPlatformSelector
import app.idphoto.ad.AdSwitchConfig
import app.idphoto.ad.RewardAdListener
import app.idphoto.ad.TxRewardAd
import com.priderix.idphoto.entity.api.ad.Platform
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity

class CartoonShowAdAction(private val activity: CartoonAvatarActivity) : Function0<Unit> {
    override fun invoke() {
        val callback = CartoonAdCallback(activity)
        // Flags are reset before each show so state from an earlier reward ad does not carry over.
        TxRewardAd.isLoaded = false
        TxRewardAd.isClosed = false
        var adPlatform = AdPlatformSelector.currentPlatform()
        // With the ad switch off, the TX ad is used whatever platform was selected.
        if (!AdSwitchConfig.isEnabled()) {
            adPlatform = Platform.TX
        }
        // Any other platform shows no ad, so the callback is not invoked here.
        when (adPlatform) {
            Platform.TX -> {
                TxRewardAd.show(activity, callback)
            }
            Platform.TT -> {
                // Falls back to the TX reward ad when the TT one may not be shown
                if (AdSdkHelper.canShowToday("REWARD_AD")) {
                    AdSdkHelper.showAd(
                        activity, RewardAdListener(
                            callback,
                            activity
                        )
                    )
                } else {
                    TxRewardAd.show(activity, callback)
                }
            }
            else -> Unit
        }
    }
}
