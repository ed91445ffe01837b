/*
 * Loads the ID categories on the IO dispatcher and turns the specifications of the category with
 * id 1000 into BackgroundItem entries.
 */
package app.idphoto.repo

import app.photo.model.BackgroundItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CutSizeProvider {

    suspend fun getNormalCutSizeList(): List<BackgroundItem> {
        val categories = withContext(Dispatchers.IO) {
            GetIdCategories()
        }
        val normalCategory = categories.find { it.id == 1000L }
        // Yields an empty list when that category or its specification list is absent.
        return normalCategory?.idSpecifications?.map {
            BackgroundItem(it.name, it.widthPx, it.heightPx, it.widthMm, it.heightMm)
        } ?: emptyList()
    }

}
