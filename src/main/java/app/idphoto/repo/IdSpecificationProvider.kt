/*
 * Keeps the mix specification in memory and, on the IO dispatcher, reads saved keywords from
 * preferences as a JSON string array decoded by Moshi.
 */
package app.idphoto.repo

import com.priderix.idphoto.entity.api.IdPhotoMixSpecification
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用于缓存所有的证件照规格的提供者
 */
object IdSpecificationProvider {
    /**
     * Null until assigned; the spec lookups above treat null as having no specs.
     */
    var mixSpecification: IdPhotoMixSpecification? = null

    suspend fun getHistoryKeywords(): List<String> {
        return withContext(Dispatchers.IO) {
            // A missing key becomes an empty string, which Moshi cannot parse.
            val history = SpUtils.prefs.all["history_keywords"] as String? ?: ""
            val typeToken = Types.newParameterizedType(List::class.java, String::class.java)
            val moshi = Moshi.Builder().build().adapter<List<String>>(typeToken)
            // An empty value or malformed JSON throws here and falls through to an empty list, as
            // does a JSON null.
            try {
                moshi.fromJson(history) ?: arrayListOf()
            } catch (e: Exception) {
                arrayListOf()
            }
        }
    }
}
