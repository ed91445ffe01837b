/*
 * Picks the clothing entries whose type is exactly "man" from the shared list; matching is
 * case-sensitive.
 */
package app.idphoto.repo

import com.priderix.idphoto.entity.Cloth

object ManClothesLoader {
    suspend operator fun invoke(): List<Cloth> {
        "getManClothes: clothList = ${ClothesProvider.getClothList()}"
        return ClothesProvider.getClothList().filter { it.clothType == "man" }
    }
}
