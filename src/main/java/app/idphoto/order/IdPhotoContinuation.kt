/*
 * Produces the final ID photo from a segmented face image plus its landmarks. For a
 * change-background request it only paints the background and keeps the original landmarks. For
 * any other request it derives face info and crops to the specification's aspect ratio at a width
 * of at most 750 px. It then paints the background and returns the landmarks produced by the crop
 * step.
 */
package app.idphoto.order

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.photo.model.BackgroundStyle
import app.photo.model.PhotoCategory
import com.priderix.beautifier.entity.FaceLandMark
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdSpecification

/**
 * Builds the ID photo: for background changes only the background is applied,
 * otherwise the face is cropped to the specification's aspect ratio first.
 */
class IdPhotoContinuation(
    private val face: IdPhotoFace,
    private val specification: IdSpecification,
    private val options: BackgroundStyle,
) {

    suspend operator fun invoke(): Pair<Bitmap, FaceLandMark?> {
        val bitmap = BitmapFactory.decodeFile(face.segmentUrl)
        val path = face.segmentUrl
        val width = bitmap.width
        val height = bitmap.height
        // The check for missing landmarks runs before the category test, so even a background-only
        // change fails without landmarks.
        val faceLandMark = face.faceLandMark ?: throw RuntimeException("\u751f\u6210\u8bc1\u4ef6\u7167\u5931\u8d25")

        if (specification.type == PhotoCategory.CHANGE_BACKGROUND) {
            val backgroundBitmap = ImageTaskRunner.applyBackground(bitmap, options)
            // The decoded source is released once the background step has used it.
            bitmap.recycle()
            return Pair(backgroundBitmap, faceLandMark)
        }

        // This must be stored on the face before processFace, which receives the same face object.
        face.faceInfo = ImageTaskRunner.computeFaceInfo(face, bitmap.width)

        // The ratio is height over width, so a 295x413 spec gives 1.4. For a 1000 px wide source,
        // the width is capped at 750 and the height becomes 1050; a 600 px source gives 600x840.
        val ratio = specification.heightPx.toFloat() / specification.widthPx.toFloat()

        // Output width is capped at 750 px
        val pair = ImageTaskRunner.processFace(face, bitmap, if (bitmap.width < 750) bitmap.width else 750, (ratio * if (bitmap.width < 750) bitmap.width else 750).toInt())
        val backgroundBitmap = ImageTaskRunner.applyBackground(pair.first, options)
        // The cropped intermediate is recycled after the background is applied, so only the
        // returned bitmap stays usable.
        pair.first.recycle()
        return Pair(backgroundBitmap, pair.second)
    }
}
