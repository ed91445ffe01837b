/*
 * Loads clothes on the IO dispatcher through ClothListLoader, falling back to an empty list when
 * it yields null.
 */
package app.idphoto.repo

import com.priderix.idphoto.entity.Cloth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ClothesProvider {
    enum class ClothesCategory(val value: String) {
        KID("kid"),
        MAN("man"),
        WOMAN("woman")
    }

    suspend fun getClothList(): List<Cloth> = withContext(Dispatchers.IO) {
        ClothListLoader() ?: emptyList()
    }
}
