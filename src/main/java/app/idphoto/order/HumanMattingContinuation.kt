/*
 * Builds a matted portrait in two forms: the face cutout alone on a transparent canvas, and the
 * same cutout over a background. The cutout is decoded from the face's segment file and
 * transformed by the given matrix. It is then drawn at an offset measured as a fraction of the
 * canvas size. The background comes from either a solid style or an image URI.
 */
package app.idphoto.order

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import app.photo.model.BackgroundStyle
import com.priderix.idphoto.entity.api.IdPhotoFace

/**
 * Draws the transformed face image onto a transparent bitmap, then applies either
 * the background style or, when [uri] is given, the image background.
 * Returns the transparent bitmap and the bitmap with background.
 */
class HumanMattingContinuation(
    private val face: IdPhotoFace,
    private val matrix: Matrix,
    private val offsetX: Float,
    private val offsetY: Float,
    private val uri: Uri?,
    private val params: BackgroundStyle,
) {

    suspend operator fun invoke(): Pair<Bitmap?, Bitmap?> {
        val faceSourceBitmap = BitmapFactory.decodeFile(face.segmentUrl)

        val outputBitmap = Bitmap.createBitmap(
            faceSourceBitmap.width,
            faceSourceBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        // The matrix is applied to the whole source with filtering off, and the canvas crops any
        // part of the transformed result that falls outside it.
        val drawBitmap = Bitmap.createBitmap(
            faceSourceBitmap,
            0,
            0,
            faceSourceBitmap.width,
            faceSourceBitmap.height,
            matrix,
            false
        )

        // The offsets are fractions of the output size, so offsetX 0.1 on a 600 px wide canvas
        // places the image 60 px from the left edge.
        val outputXOffset = outputBitmap.width * offsetX
        val yOutputXOffset = outputBitmap.height * offsetY

        val canvas = Canvas(outputBitmap)
        canvas.drawBitmap(drawBitmap, outputXOffset, yOutputXOffset, ImageTaskRunner.paint)

        // A non-null URI always takes precedence, and in that case the background style is
        // ignored.
        val backgroundTransform = if (uri == null) {
            ImageTaskRunner.applyBackground(outputBitmap, params)
        } else {
            ImageTaskRunner.createHumanMattingWithBgImage(uri, outputBitmap)
        }

        return Pair(outputBitmap, backgroundTransform)
    }
}
