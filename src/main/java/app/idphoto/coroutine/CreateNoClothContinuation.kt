/*
 * Calls createIdPhotoImageNoCloth on the edit view model with all four arguments null and returns
 * its result.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.PhotoEditViewModel

class CreateNoClothContinuation(private val viewModel: PhotoEditViewModel) {
    suspend operator fun invoke(): Any? {
        return viewModel.createIdPhotoImageNoCloth(null, null, null, null)
    }
}
