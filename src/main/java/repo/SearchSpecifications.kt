package repo

import app.idphoto.repo.GetIdCategories
import com.priderix.idphoto.entity.api.IdSpecification

/**
 * The specifications whose name holds this keyword (case ignored), in category order, each once.
 */
suspend fun String.searchSpecifications(): List<IdSpecification> =
    GetIdCategories().flatMap { it.idSpecifications }
        .filter { it.name.contains(this, ignoreCase = true) }
        .distinctBy { it.id }
