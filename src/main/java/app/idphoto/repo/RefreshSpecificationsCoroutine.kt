/*
 * Does the same steps as InitSpecificationsCoroutine: it fetches the mixed specification again and
 * replaces the value in IdSpecificationProvider, and an exception from the API call propagates.
 */
package app.idphoto.repo

import app.network.ApiHolder
import com.priderix.idphoto.entity.api.IdPhotoMixSpecification

internal object RefreshSpecificationsCoroutine {

    suspend operator fun invoke() {
        val mixSpecification: IdPhotoMixSpecification =
            ApiHolder.userApi.getMixSpecification()
        IdSpecificationProvider.mixSpecification = mixSpecification
    }

}
