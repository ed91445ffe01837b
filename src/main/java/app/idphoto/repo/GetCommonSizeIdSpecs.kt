/*
 * Collects the specs that the cached mix specification lists as common. It gathers every
 * category's specs and keeps those whose id is in commonSpecificationIds, running on the IO
 * dispatcher.
 */
package app.idphoto.repo

import com.priderix.idphoto.entity.api.IdSpecification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取常用证件照规格，去调用接口的mixSpecification中，commonSpecificationIds对应的所有规格
 */
suspend fun getCommonSizeIdSpecs(): List<IdSpecification> = withContext(Dispatchers.IO) {
    // While the cache is unset the result is an empty list.
    val mixSpecification = IdSpecificationProvider.mixSpecification ?: return@withContext emptyList()
    val keys = mixSpecification.commonSpecificationIds
    val idSpecs = ArrayList<IdSpecification>()
    // Categories are walked in their own order, so the result follows category order, not the
    // order of commonSpecificationIds.
    mixSpecification.categories.forEach {
        idSpecs.addAll(it.idSpecifications)
    }
    val distinctIdSpecs = ArrayList<IdSpecification>()
    idSpecs.forEach {
        if (it.id in keys) {
            distinctIdSpecs.add(it)
        }
    }
    distinctIdSpecs
}
