package app.idphoto.coroutine

import android.graphics.Matrix
import android.net.Uri
import app.idphoto.helper.HumanMattingHelper
import app.photo.model.BackgroundStyle
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.viewmodel.PhotoEditViewModel

/**
 * Mattes the photo, saves the matted and the transparent bitmap and posts both paths.
 */
suspend fun PhotoEditViewModel.saveHumanMattingImage(
    face: IdPhotoFace,
    backgroundStyle: BackgroundStyle,
    matrix: Matrix,
    offsetX: Float,
    offsetY: Float,
    uri: Uri?
): Pair<String, String?>? {
    val bitmaps = HumanMattingHelper.humanMatting(face, backgroundStyle, matrix, offsetX, offsetY, uri)
    // The matted image is written before the null check, so it is saved even when this ends in
    // error.
    val mattedImagePath = savePng(bitmaps.first)
    val transparentBitmap = bitmaps.second
    if (transparentBitmap == null) {
        // The error posted here is a bare Throwable with no message.
        saveState.setError(Throwable())
        return null
    }
    val transparentImagePath = savePng(transparentBitmap)
    // The transparent path comes first in the pair and the matted path second, as the order
    // preview reads them (no-background image, preview image).
    return Pair<String, String?>(transparentImagePath, mattedImagePath).also { saveState.setSuccess(it) }
}
