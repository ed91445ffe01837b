/*
 * Loads the member agreement, privacy policy and service agreement texts from bundled assets as
 * UTF-8 strings. Each getter switches to the IO dispatcher, opens its own asset file and converts
 * the whole stream to text; the three differ only in the file name.
 */
package app.idphoto.repo

import com.blankj.utilcode.util.ConvertUtils
import com.priderix.idphoto.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream

object PolicyProvider {

    suspend fun getMemberAgreement(): String {
        // The asset read blocks, so it runs on the IO pool, and the caller suspends until the text
        // is returned.
        return withContext(Dispatchers.IO) {
            val assets = BaseApplication.instance.assets
            val assetFile = "id_photo_member_agreement.txt"
            // A failed open leaves the stream null, and that null is handed to ConvertUtils
            // unchanged.
            val stream: InputStream? = try {
                assets.open(assetFile)
            } catch (e: Exception) {
                "loadAssetImage: 加载assets内容失败: $assetFile"
                null
            }
            return@withContext ConvertUtils.inputStream2String(stream, "UTF-8")
        }
    }

    suspend fun getPrivacyPolicy(): String {
        return withContext(Dispatchers.IO) {
            val assets = BaseApplication.instance.assets
            val assetFile = "id_photo_privacy_policy.txt"
            val stream: InputStream? = try {
                assets.open(assetFile)
            } catch (e: Exception) {
                "loadAssetImage: 加载assets内容失败: $assetFile"
                null
            }
            return@withContext ConvertUtils.inputStream2String(stream, "UTF-8")
        }
    }

    suspend fun getServiceAgreement(): String {
        return withContext(Dispatchers.IO) {
            val assets = BaseApplication.instance.assets
            val assetFile = "id_photo_service_agreement.txt"
            val stream: InputStream? = try {
                assets.open(assetFile)
            } catch (e: Exception) {
                "loadAssetImage: 加载assets内容失败: $assetFile"
                null
            }
            return@withContext ConvertUtils.inputStream2String(stream, "UTF-8")
        }
    }
}
