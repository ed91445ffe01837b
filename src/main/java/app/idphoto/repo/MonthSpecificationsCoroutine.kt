/*
 * Returns the month specifications from the stored mixed specification, or an empty list if none
 * has been loaded.
 */
package app.idphoto.repo

import com.priderix.idphoto.entity.api.IdPhotoMonthSpecification

internal object MonthSpecificationsCoroutine {

    suspend operator fun invoke(): List<IdPhotoMonthSpecification> {
        return IdSpecificationProvider.mixSpecification?.monthSpecifications ?: emptyList()
    }

}
