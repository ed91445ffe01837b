/*
 * Reads the bundled clothing catalogue from the app's assets and parses the JSON with Moshi into a
 * list of Cloth entries. If the asset cannot be opened, or the JSON is a literal null, it returns
 * an empty list instead of null.
 */
package app.idphoto.repo

import com.blankj.utilcode.util.ConvertUtils
import com.priderix.idphoto.base.BaseApplication
import com.priderix.idphoto.entity.Cloth
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

object ClothListLoader {

    operator fun invoke(): List<Cloth> {
        val assets = BaseApplication.instance.assets
        val assetFile = "clothes_v2/clothes.json"
        val bytes: ByteArray? = try {
            assets.open(assetFile).use { inputStream -> inputStream.readBytes() }
        } catch (e: Exception) {
            "loadAssetImage: 加载assets内容失败: $assetFile"
            null
        }

        var clothList: List<Cloth>? = null
        if (bytes != null) {
            val json = ConvertUtils.bytes2String(bytes, "UTF-8")

            // The element type is erased at runtime, so Moshi needs this explicit List<Cloth> type
            // to build the adapter.
            val type = Types.newParameterizedType(List::class.java, Cloth::class.java)
            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter<List<Cloth>>(type)
            clothList = adapter.fromJson(json)
        }
        return clothList ?: emptyList()
    }
}
