/*
 * Draws a stroked rectangle on a mutable ARGB_8888 copy of the incoming bitmap. Glide's disk cache
 * key, equality and hash all use the width and colour, so borders that differ are cached apart.
 */
package transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that draws a border of [borderWidth] px in [borderColor] inside the image's
 * edge.
 */
class BorderTransformation(private val borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A Canvas draws only into a mutable bitmap, so the border goes on this copy and the input
        // bitmap is not drawn on.
        val result = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
            color = borderColor
        }
        // A stroke is centred on its path, so the rectangle is inset by half the width to keep the
        // whole stroke inside the image: width 10 draws the path from 5 to width−5, covering
        // pixels 0 to 10.
        val half = borderWidth / 2f
        Canvas(result).drawRect(half, half, result.width - half, result.height - half, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("BorderTransformation$borderWidth/$borderColor".toByteArray())
    }

    override fun equals(other: Any?) =
        other is BorderTransformation && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode() = 31 * borderWidth + borderColor
}
