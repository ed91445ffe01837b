package app.idphoto.repo

import app.json.MoshiHelper
import app.network.ApiHolder
import com.priderix.idphoto.base.BaseApplication
import com.priderix.idphoto.entity.api.AppConfig
import com.priderix.idphoto.entity.api.AppConfigJsonAdapter
import kotlinx.coroutines.launch

/** The server's app config (products and prices, update, ads) and the app's run-time flags. */
object AppConfigHolder {

    private const val KEY_APP_CONFIG = "sp_key_app_config"

    /** The last config fetched; the ad helpers read the same cache from the prefs. */
    var appConfig: AppConfig? = (SpUtils.prefs.all[KEY_APP_CONFIG] as String?)?.let { AppConfigJsonAdapter(MoshiHelper.moshi).fromJson(it) }

    /** Set once the app has come to the foreground for the first time. */
    var hasForegrounded = false

    var isPaying = false

    /** Fetches the config again and caches it; a failed fetch keeps the last one. */
    fun refresh() {
        BaseApplication.applicationScope.launch {
            runCatching { ApiHolder.userApi.getAppConfig() }.onSuccess {
                appConfig = it
                SpUtils.put(KEY_APP_CONFIG, AppConfigJsonAdapter(MoshiHelper.moshi).toJson(it))
            }
        }
    }
}
