package app.idphoto.repo

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.StringUtils
import java.util.UUID

object DeviceInfo {

    var oaid: String? = null

    init {
        // Runs once, when the object is first accessed. If the library cannot load, that first
        // access throws.
        System.loadLibrary("msaoaidsec")
    }

    // Persisted per-install identifier, generated on first use.
    val deviceUuid: String by lazy {
        // A missing or blank stored value counts as absent and is replaced by a new random UUID.
        var uuid = SpUtils.getString("KEY_DEVICE_UUID", null) ?: ""
        if (StringUtils.isTrimEmpty(uuid)) {
            uuid = UUID.randomUUID().toString()
            SpUtils.put("KEY_DEVICE_UUID", uuid)
        }
        uuid
    }

    @get:JvmName("channelNameLazy") private val channelName by lazy {
        // Falls back to "none" when the app meta-data has no channel entry.
        MetaDataUtils.getMetaDataInApp("channelName") ?: "none"
    }

    // ROM name, ROM version, model and Android version joined by "##".
    val romDescription: String by lazy {
        val romInfo = RomUtils.getRomInfo()
        "${romInfo.name}##${romInfo.version}##${DeviceUtils.getModel()}##android-${DeviceUtils.getSDKVersionName()}"
    }

    @JvmStatic
    fun getChannelName() = channelName

    /** The system's HTTP user agent, handed to the customer-service page. */
    val userAgent: String by lazy { System.getProperty("http.agent") ?: "" }

}
