/*
 * Wraps the AdLifecycle that RewardAdController hands to AdSdkHelper.showAd. stop passes straight
 * through. start marks the reward as cancelled and then either delegates, or, when no reward has
 * been requested yet, checks the TX reward configuration.
 */
package app.ads

import android.app.Activity
import ads.AdLifecycle
import app.idphoto.repo.SpUtils as PreferencesHolder
import app.json.MoshiHelper
import com.blankj.utilcode.util.StringUtils
import com.priderix.idphoto.entity.api.AppConfigJsonAdapter
import com.priderix.idphoto.entity.api.ad.Platform

class RewardAdFallback(
    private val delegate: AdLifecycle,
    private val activity: Activity
) : AdLifecycle {
    override fun start() {
        // Set first, so any later showRewardAd call, including the one below, takes its direct
        // start branch for as long as the flag stays true.
        RewardAdController.rewardCancelled = true
        if (RewardAdController.rewardRequested) {
            delegate.start()
            return
        }
        if (StringUtils.isEmpty(AdConfigHelper.getAppId(Platform.TX))) {
            delegate.stop()
            return
        }
        // 获取广告配置，根据广告 id 显示广告
        val adConfigJson = PreferencesHolder.prefs.all["sp_key_app_config"] as String?
        val appConfig =
            if (adConfigJson.isNullOrEmpty()) null else AppConfigJsonAdapter(MoshiHelper.moshi)
                .fromJson(adConfigJson)
        val adConfig = appConfig?.adConfigs?.firstOrNull { it.platform == Platform.TX }
        var posId = "YOUR_TX_REWARD_POS_ID"
        adConfig?.reward?.id?.also {
            posId = it
        }
        // posId only decides between continuing and stopping; it is not passed on.
        if (!StringUtils.isEmpty(posId)) {
            RewardAdController.showRewardAd(activity, delegate)
        } else {
            delegate.stop()
        }
    }

    override fun stop() {
        delegate.stop()
    }
}
