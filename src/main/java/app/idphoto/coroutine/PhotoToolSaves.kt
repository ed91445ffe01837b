package app.idphoto.coroutine

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import app.photo.model.BackgroundItem
import app.photo.model.BackgroundStyle
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.viewmodel.PhotoEditViewModel

/** The editor's saves of the photo tools, under the names the save button calls. */

/** Human cutout: (cutout on its transparent backdrop, composed image) saved as PNGs. */
suspend fun PhotoEditViewModel.getHumanMatting(
    face: IdPhotoFace, style: BackgroundStyle, matrix: Matrix, offsetX: Float, offsetY: Float, uri: Uri?
) = saveHumanMattingImage(face, style, matrix, offsetX, offsetY, uri)

/** Cut photo: the cut bitmap saved as JPEG, the specification taking the chosen size. */
suspend fun PhotoEditViewModel.getBitmap(bitmap: Bitmap, specification: IdSpecification, size: BackgroundItem) =
    SaveCutPhotoCoroutine(this, bitmap, specification, size).run()

/** File size: the photo saved as JPEG, the specification's largest file size set. */
suspend fun PhotoEditViewModel.changeFileSize(specification: IdSpecification, fileSize: Int, bitmap: Bitmap) =
    saveChangeFileSizeCoroutine(specification, fileSize, this, bitmap)
