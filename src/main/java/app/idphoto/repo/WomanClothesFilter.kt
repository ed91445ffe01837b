/*
 * Returns the clothes from ClothesProvider whose clothType is exactly "woman", keeping their
 * original order.
 */
package app.idphoto.repo

import com.priderix.idphoto.entity.Cloth

class WomanClothesFilter {

    suspend fun getWomanClothes(): List<Cloth> {
        val allClothList = ClothesProvider.getClothList()
        val womanClothList = mutableListOf<Cloth>()
        allClothList.forEach {
            // The comparison is case-sensitive, and any other value is dropped.
            if (it.clothType == "woman") {
                womanClothList.add(it)
            }
        }
        return womanClothList
    }

}
