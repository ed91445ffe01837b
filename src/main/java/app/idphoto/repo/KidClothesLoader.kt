/*
 * Picks the clothing entries whose type is exactly "kid" from the shared list.
 */
package app.idphoto.repo

import com.priderix.idphoto.entity.Cloth

object KidClothesLoader {
    suspend operator fun invoke(): List<Cloth> {
        return ClothesProvider.getClothList().filter { it.clothType == "kid" }
    }
}
