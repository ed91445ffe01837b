/*
 * Returns the first loaded cloth whose clothPath equals name, else null.
 */
package app.idphoto.repo

import com.priderix.idphoto.entity.Cloth

suspend fun getClothByImage(name: String): Cloth? {
    val clothList = ClothesProvider.getClothList()
    return clothList.find { it.clothPath == name }
}
