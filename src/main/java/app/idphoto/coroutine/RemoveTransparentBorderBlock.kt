/*
 * Counts mostly transparent rows at the bottom of a segmented portrait bitmap. It removes them by
 * redrawing the image shifted down by that count into a same-sized canvas, then saves the result
 * as a PNG and records its path and size on the face. When landmarks exist, it also moves every
 * face point, the rectangle's second entry and the head box down by the same offset so they still
 * match the pixels.
 */
package app.idphoto.coroutine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.priderix.beautifier.entity.FacePoint
import com.priderix.idphoto.base.BusinessException
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.viewmodel.ParsePhotoViewModel

class RemoveTransparentBorderBlock(
    private val bitmap: Bitmap,
    private val model: ParsePhotoViewModel,
    private val face: IdPhotoFace
) {

    suspend fun execute() {
        val height = bitmap.height

        val width = bitmap.width
        var count: Int

        val ratio = 0.1
        // A row counts as content once at least 10% of its width has alpha above 230. For example,
        // a width of 500 needs 50 such pixels.
        val threshold = (width * ratio).toInt()

        // 从底部逐行向上查找，直到某一行不透明像素足够多
        var top = 0
        // When the loop ends, top holds the number of bottom rows that fell short of the
        // threshold.
        while (top < height) {
            count = 0
            val subPixels = IntArray(width)
            for (i in 0 until width) {
                subPixels[i] = bitmap.getPixel(i, height - 1 - top)
            }
            subPixels.forEach { pixel ->
                val alpha = Color.alpha(pixel)
                if (alpha > 230) {
                    count++
                }
            }
            if (count >= threshold) {
                break
            }
            top++
        }
        // If the bottom row already has enough opaque pixels, the bitmap and the face are left
        // unchanged.
        if (top == 0) {
            return
        }
        // If every row fell short, no portrait was found and BusinessException aborts the block.
        if (top >= height) {
            throw  BusinessException("检测不到人像\n请重新上传")
        }

        // 扣掉透明区域
        val emptyBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        // Drawing at y = top pushes the transparent bottom rows off the canvas and leaves top
        // transparent rows at the top. For example, with top = 30, source row 0 lands on row 30.
        Canvas(emptyBitmap).drawBitmap(bitmap, 0f, top.toFloat(), null)

        // 保存图像
        val savePath = PathUtils.getExternalAppFilesPath() + "/id_photo_face/"
        FileUtils.createOrExistsDir(savePath)
        // The size matches the source because the shift keeps the dimensions.
        face.segmentWidth = emptyBitmap.width
        face.segmentHeight = emptyBitmap.height

        "${savePath}${System.currentTimeMillis()}.png".apply {
            ImageUtils.save(emptyBitmap, this, Bitmap.CompressFormat.PNG)
            face.segmentUrl = this
        }

        // The rectangle and head updates sit inside this block, so they are skipped when
        // faceLandMark is null.
        face.faceLandMark?.apply {
            // 加上之前抠图垂直偏移的坐标
            fun FacePoint.transform(): FacePoint = this.apply {
                x = (0 + x * 1)
                // Each point is moved down by top to follow the image shift; x is unchanged.
                y = (top + y * 1)
            }

            faceContour.forEach { it.transform() }
            leftEyebrow.forEach { it.transform() }
            rightEyebrow.forEach { it.transform() }
            nose.forEach { it.transform() }
            mouth.forEach { it.transform() }
            leftEye.transform()
            rightEye.transform()


            // rectangle 同样加上垂直偏移
            face.rectangle = arrayListOf<Int>().apply {
                // The new list is built from the old rectangle's values before it replaces them,
                // and only the second entry gets top added.
                add(0, (0 + face.rectangle[0] * 1).toInt())
                add(1, (top + face.rectangle[1] * 1).toInt())
                add(2, (face.rectangle[2] * 1).toInt())
                add(3, (face.rectangle[3] * 1).toInt())
            }

            face.head.also {
                it.x = (0 + face.head.x * 1).toInt()
                // The head box moves down by top, like the landmarks.
                it.y = (top + face.head.y * 1).toInt()
                it.width *= 1
                it.height *= 1
            }
        }


    }
}
