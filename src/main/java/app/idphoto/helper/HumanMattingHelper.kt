package app.idphoto.helper

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import app.idphoto.order.HumanMattingContinuation
import app.photo.model.BackgroundStyle
import com.priderix.idphoto.entity.api.IdPhotoFace

/**
 * Places the person cutout as the sticker shows it and composes it on the background.
 */
object HumanMattingHelper {
    /** Returns the composed image first and the cutout on its transparent backdrop second. */
    suspend fun humanMatting(
        face: IdPhotoFace, style: BackgroundStyle, matrix: Matrix, offsetX: Float, offsetY: Float, uri: Uri?
    ): Pair<Bitmap, Bitmap?> {
        val (transparent, composed) = HumanMattingContinuation(face, matrix, offsetX, offsetY, uri, style)()
        return Pair(composed ?: transparent!!, transparent)
    }
}
