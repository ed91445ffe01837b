/*
 * Resolves ad ids for the TX and TT platforms and chooses which platform to use next. The three id
 * getters follow the same steps. Each reads the app config JSON cached in preferences under
 * "sp_key_app_config" and parses it with the Moshi adapter. It then takes the first ad config for
 * the requested platform, or returns a built-in default for that platform when any step yields
 * nothing. getCurrentPlatform alternates platforms through currentPlatform and a persisted copy.
 */
package app.ads

import app.idphoto.repo.DeviceInfo
import app.idphoto.repo.SpUtils as PreferencesHolder
import app.json.MoshiHelper
import com.priderix.idphoto.entity.api.AppConfigJsonAdapter
import com.priderix.idphoto.entity.api.ad.Platform

object AdConfigHelper {
    /**
     * Next platform to hand out; null until the first getCurrentPlatform call sets it.
     */
    private var currentPlatform: Platform? = null

    /**
     * 根据平台获取 appId
     */
    fun getAppId(targetPlatform: Platform): String {
        // 默认 appId（兜底）
        val defaultAppId = if (targetPlatform == Platform.TX) "YOUR_TX_APP_ID" else "YOUR_TT_APP_ID"

        // 从 SP 读取 AppConfig JSON 字符串
        val appConfigJson = PreferencesHolder.prefs.all["sp_key_app_config"] as String?

        // 如果没有缓存，直接返回默认值
        if (appConfigJson.isNullOrEmpty()) {
            return defaultAppId
        }

        // 解析 JSON
        val appConfig = AppConfigJsonAdapter(MoshiHelper.moshi).fromJson(appConfigJson)
            ?: return defaultAppId

        // 找出平台对应的 appId
        val adConfig = appConfig.adConfigs?.firstOrNull { it.platform == targetPlatform }

        // Any platform other than TX gets the TT default.
        return adConfig?.appId ?: defaultAppId
    }

    /**
     * 获取当前平台
     */
    fun getCurrentPlatform(): Platform {
        // Huawei always gets TT and skips the alternation, so currentPlatform and the stored value
        // stay unchanged.
        if (DeviceInfo.getChannelName() == "huawei") {
            return Platform.TT
        }
        var platform = currentPlatform
        if (platform == null) {
            val value = PreferencesHolder.prefs.all["SP_KEY_AD_PLATFORM_V2"] as String?
            platform = if (!value.isNullOrEmpty()) {
                MoshiHelper.moshi.adapter(Platform::class.java).fromJson(value)
            } else {
                // 默认值
                Platform.TX
            }
        }
        // 下次调用切换到另一个平台
        if (Platform.TX == platform) {
            // Trace: with nothing stored the call picks TX, stores TT as next and returns TX; the
            // next call returns TT and stores TX.
            currentPlatform = Platform.TT
        }
        // Both checks test platform rather than currentPlatform, so a single call flips only once.
        if (Platform.TT == platform) {
            currentPlatform = Platform.TX
        }
        // Persisting this lets a restarted process resume the alternation, because an unset
        // currentPlatform is read back from this key.
        PreferencesHolder.put(
            "SP_KEY_AD_PLATFORM_V2",
            MoshiHelper.moshi.adapter(Platform::class.java).toJson(currentPlatform)
        )
        return platform ?: Platform.TX
    }

    /**
     * 根据平台获取 posId
     */
    fun getPosId(targetPlatform: Platform): String {
        // 默认 posId（兜底）
        val defaultPosId =
            if (targetPlatform == Platform.TX) "YOUR_TX_INTERSTITIAL_POS_ID" else "YOUR_TT_INTERSTITIAL_POS_ID"

        // 从 SP 读取 AppConfig JSON 字符串
        val appConfigJson = PreferencesHolder.prefs.all["sp_key_app_config"] as String?

        if (appConfigJson.isNullOrEmpty()) {
            return defaultPosId
        }

        val appConfig = AppConfigJsonAdapter(MoshiHelper.moshi).fromJson(appConfigJson)
            ?: return defaultPosId

        val adConfig = appConfig.adConfigs?.firstOrNull { it.platform == targetPlatform }

        // ExpressAdLoadListener and InterstitialAdListener check this id for emptiness before
        // falling back to that platform.
        return adConfig?.interstitial?.id ?: defaultPosId
    }

    /**
     * 根据平台获取开屏 posId
     */
    fun getAltPosId(targetPlatform: Platform): String {
        // 默认 posId（兜底）
        val defaultPosId =
            if (targetPlatform == Platform.TX) "YOUR_TX_SPLASH_POS_ID" else "YOUR_TT_SPLASH_POS_ID"

        // 从 SP 读取 AppConfig JSON 字符串
        val appConfigJson = PreferencesHolder.prefs.all["sp_key_app_config"] as String?

        if (appConfigJson.isNullOrEmpty()) {
            return defaultPosId
        }

        val appConfig = AppConfigJsonAdapter(MoshiHelper.moshi).fromJson(appConfigJson)
            ?: return defaultPosId

        val adConfig = appConfig.adConfigs?.firstOrNull { it.platform == targetPlatform }

        return adConfig?.splash?.id ?: defaultPosId
    }
}
