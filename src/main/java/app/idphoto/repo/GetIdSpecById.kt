/*
 * Finds one spec by id across all categories of the cached mix specification, giving null when the
 * cache is unset or nothing matches.
 */
package app.idphoto.repo

import com.priderix.idphoto.entity.api.IdSpecification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getIdSpecById(specId: Long): IdSpecification? = withContext(Dispatchers.IO) {
    val categories = withContext(Dispatchers.IO) {
        IdSpecificationProvider.mixSpecification?.categories ?: emptyList()
    }
    val specs = mutableListOf<IdSpecification>()
    categories.forEach {
        specs.addAll(it.idSpecifications)
    }

    // The first match in category order wins.
    specs.find { it.id == specId }
}
