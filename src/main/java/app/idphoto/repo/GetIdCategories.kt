package app.idphoto.repo

import com.priderix.idphoto.entity.api.IdCategory

internal object GetIdCategories {

    suspend operator fun invoke(): List<IdCategory> {
        // The specifications are fetched once from the server, then read from the cache.
        if (IdSpecificationProvider.mixSpecification == null) {
            InitSpecificationsCoroutine()
        }
        return IdSpecificationProvider.mixSpecification?.categories ?: emptyList()
    }

}
