/*
 * Applies a new maximum file size to a photo specification, saves the bitmap as JPEG through the
 * view model, and reports the saved path as a success.
 */
package app.idphoto.coroutine

import android.graphics.Bitmap
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.viewmodel.PhotoEditViewModel

suspend fun saveChangeFileSizeCoroutine(
    specification: IdSpecification,
    fileSize: Int,
    viewModel: PhotoEditViewModel,
    bitmap: Bitmap,
) : Pair<String, String?> {
    // Changes the caller's specification object in place, so every other holder of that object
    // sees the new sizeMax.
    specification.sizeMax = fileSize
    viewModel.specification.value = specification
    val savePath = viewModel.saveJpeg(bitmap)
    // The second element is always null here, and the same pair is both returned and passed to
    // setSuccess.
    return Pair<String, String?>(savePath, null).also { viewModel.saveState.setSuccess(it) }
}
