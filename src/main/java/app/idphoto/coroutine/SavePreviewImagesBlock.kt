/*
 * Builds preview JPEGs for a specification and face through PhotoEditViewModel. The first always
 * comes from detectAndBeautify using the background and beauty level. A second comes from
 * matteAndBeautify only when a cloth is given, also using the mode. Both are saved with saveJpeg
 * in that order.
 */
package app.idphoto.coroutine

import app.photo.model.BackgroundStyle
import com.priderix.beautifier.entity.BeautifyLevel
import com.priderix.idphoto.entity.Cloth
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.viewmodel.PhotoEditViewModel

class SavePreviewImagesBlock(
    private val viewModel: PhotoEditViewModel,
    private val specification: IdSpecification,
    private val face: IdPhotoFace,
    private val options: BackgroundStyle,
    private val level: BeautifyLevel,
    private val cloth: Cloth?,
    private val mode: Int
) {

    suspend fun execute(): Pair<String, String?> {
        val originalBitmap = this.viewModel.detectAndBeautify(this.specification, this.face, this.options, this.level)
        val originFilePath = this.viewModel.saveJpeg(originalBitmap)

        // With cloth null this stays null, so the second element of the returned pair is null.
        val localPhotoFilePath = this.cloth?.let {
            val localPhotoBitmap = this.viewModel.matteAndBeautify(this.specification, this.face, this.options, this.level, it, this.mode)
            this.viewModel.saveJpeg(localPhotoBitmap)
        }
        // The first element is the original preview path and the second is the clothed preview
        // path.
        return originFilePath to localPhotoFilePath
    }
}
