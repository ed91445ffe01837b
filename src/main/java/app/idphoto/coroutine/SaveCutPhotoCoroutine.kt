/*
 * Saves the bitmap as a JPEG, copies the cut result's pixel and millimetre sizes into the
 * specification, publishes it, then posts and returns the saved path.
 */
package app.idphoto.coroutine

import android.graphics.Bitmap
import app.photo.model.BackgroundItem
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.viewmodel.PhotoEditViewModel

class SaveCutPhotoCoroutine(
    private val viewModel: PhotoEditViewModel,
    private val bitmap: Bitmap,
    private val specification: IdSpecification,
    private val cutResult: BackgroundItem
) {

    suspend fun run(): Pair<String, String?> {
        val imagePath = viewModel.saveJpeg(bitmap)
        // The specification passed in is changed in place, so other holders of it see the new
        // sizes.
        specification.widthPx = cutResult.widthPx
        specification.widthMm = cutResult.widthMm
        specification.heightPx = cutResult.heightPx
        specification.heightMm = cutResult.heightMm
        viewModel.specification.value = specification
        // The second element is always null here.
        return Pair<String, String?>(imagePath, null).also { viewModel.saveState.postSuccess(it) }
    }

}
