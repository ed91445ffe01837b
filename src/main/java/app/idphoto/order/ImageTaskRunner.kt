package app.idphoto.order

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import app.beautify.Beautifier
import app.photo.model.BackgroundStyle
import com.priderix.beautifier.entity.BeautifyLevel
import com.priderix.beautifier.entity.FaceLandMark
import com.priderix.beautifier.entity.FacePoint
import com.priderix.idphoto.base.BaseApplication
import com.priderix.idphoto.entity.Cloth
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdSpecification
import kotlin.math.max

/**
 * Makes the ID photo on the device from the parse's cutout: crops it to the specification's
 * ratio ([IdPhotoContinuation]), fills the background, puts a cloth on and beautifies.
 */
class ImageTaskRunner {

    suspend fun createFacePhoto(
        face: IdPhotoFace,
        specification: IdSpecification,
        style: BackgroundStyle
    ): Pair<Bitmap, FaceLandMark?> = IdPhotoContinuation(face, specification, style)()

    fun beautify(landMark: FaceLandMark?, bitmap: Bitmap, level: BeautifyLevel): Bitmap =
        if (landMark == null) bitmap
        else Beautifier(BaseApplication.instance, landMark).beautify(bitmap, level)

    /**
     * The photo with [cloth] drawn over the shoulders: the collar is centred under the face and
     * as wide as the face, its top at the chin, moved down by [offset] percent of the height.
     */
    suspend fun matte(
        specification: IdSpecification,
        face: IdPhotoFace,
        style: BackgroundStyle,
        cloth: Cloth,
        offset: Int
    ): Pair<Bitmap, FaceLandMark?> {
        val (photo, landMark) = createFacePhoto(face, specification, style)
        val clothBitmap = runCatching {
            BaseApplication.instance.assets.open(cloth.clothPath).use { BitmapFactory.decodeStream(it) }
        }.getOrNull() ?: return photo to landMark
        // The face box in the photo's pixels: processFace mapped the landmarks, not the box.
        val contour = landMark?.faceContour.orEmpty() + landMark?.eyeContour.orEmpty()
        val faceLeft = contour.minOfOrNull { it.x } ?: (photo.width * 0.3f)
        val faceRight = contour.maxOfOrNull { it.x } ?: (photo.width * 0.7f)
        val chin = contour.maxOfOrNull { it.y } ?: (photo.height * 0.6f)
        val scale = max(faceRight - faceLeft, 1f) / cloth.collarWidth
        val left = (faceLeft + faceRight) / 2 - (cloth.collarMarginLeft + cloth.collarWidth / 2) * scale
        val top = chin - cloth.collarHeight * scale + photo.height * offset / 100f
        val result = photo.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawBitmap(
            clothBitmap, null,
            RectF(left, top, left + clothBitmap.width * scale, top + clothBitmap.height * scale), paint
        )
        return result to landMark
    }

    companion object {

        @JvmStatic
        val instance by lazy { ImageTaskRunner() }

        val paint: Paint get() = SharedPaint.paint

        /** Filters what it scales. */
        private val smoothPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        /** The photo with cloth, or null when that fails (the caller then makes it without). */
        suspend fun runImageTask(
            specification: IdSpecification,
            face: IdPhotoFace,
            style: BackgroundStyle,
            cloth: Cloth,
            offset: Int
        ): Pair<Bitmap, FaceLandMark?>? =
            runCatching { instance.matte(specification, face, style, cloth, offset) }.getOrNull()

        /** A new bitmap of [bitmap]'s size: the background of [style], then [bitmap] over it. */
        fun applyBackground(bitmap: Bitmap, style: BackgroundStyle): Bitmap {
            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            if (style.type == "gradient") {
                val fill = Paint()
                fill.shader = LinearGradient(
                    0f, 0f, 0f, bitmap.height.toFloat(),
                    Color.parseColor(style.startColor), Color.parseColor(style.endColor), Shader.TileMode.CLAMP
                )
                canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), fill)
            } else {
                canvas.drawColor(Color.parseColor(style.startColor))
            }
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            return result
        }

        /** The image at [uri] cropped to fill [bitmap]'s size, then [bitmap] over it. */
        fun createHumanMattingWithBgImage(uri: Uri, bitmap: Bitmap): Bitmap {
            val background = BaseApplication.instance.contentResolver.openInputStream(uri)
                .use { BitmapFactory.decodeStream(it) }
            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            if (background != null) {
                val s = max(bitmap.width.toFloat() / background.width, bitmap.height.toFloat() / background.height)
                val w = bitmap.width / s
                val h = bitmap.height / s
                val x = ((background.width - w) / 2).toInt()
                val y = ((background.height - h) / 2).toInt()
                canvas.drawBitmap(background, Rect(x, y, (x + w).toInt(), (y + h).toInt()),
                    Rect(0, 0, bitmap.width, bitmap.height), smoothPaint)
            }
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            return result
        }

        /** The face and head boxes scaled from the parsed image's width to [width]. */
        fun computeFaceInfo(face: IdPhotoFace, width: Int): FaceInfo {
            val scale = width.toFloat() / (face.segmentWidth?.takeIf { it > 0 } ?: width)
            val r = face.rectangle
            return FaceInfo(
                scale,
                RectF(r[0] * scale, r[1] * scale, (r[0] + r[2]) * scale, (r[1] + r[3]) * scale),
                RectF(face.head.x * scale, face.head.y * scale,
                    (face.head.x + face.head.width) * scale, (face.head.y + face.head.height) * scale)
            )
        }

        /**
         * Crops [bitmap] to [width] x [height] around the face: the head from its top to the chin
         * takes 62 % of the height, with 10 % above it; the face is centred across. Parts outside
         * the cutout stay transparent. The landmarks come back in the crop's pixels.
         */
        fun processFace(face: IdPhotoFace, bitmap: Bitmap, width: Int, height: Int): Pair<Bitmap, FaceLandMark> {
            val info = face.faceInfo ?: computeFaceInfo(face, bitmap.width)
            val headTop = minOf(info.head.top, info.face.top)
            val cropHeight = (info.face.bottom - headTop) / 0.62f
            val cropWidth = cropHeight * width / height
            val left = info.face.centerX() - cropWidth / 2
            val top = headTop - cropHeight * 0.1f
            val s = width / cropWidth
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(result).drawBitmap(
                bitmap, null,
                RectF(-left * s, -top * s, (bitmap.width - left) * s, (bitmap.height - top) * s), smoothPaint
            )
            val lm = face.faceLandMark!!
            val map = { p: FacePoint -> FacePoint((p.x * info.scale - left) * s, (p.y * info.scale - top) * s) }
            return result to FaceLandMark(
                map(lm.leftEye), map(lm.rightEye), lm.eyebrows.map(map), lm.eyeContour.map(map),
                lm.nose.map(map), lm.faceContour.map(map), lm.mouth.map(map)
            )
        }
    }
}
