/*
 * Detects a single person in a bitmap and returns a crop of the original bitmap that frames that
 * person. Large images are halved before detection, and the box is scaled back by the same factor.
 * No person, several people, or a box narrower than a fifth of the image width each throw a
 * BusinessException. The box is then pushed to nearby borders, raised by 200 pixels, stretched to
 * at least twice its width in height and clamped to the image before cropping.
 */
package app.idphoto.coroutine

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import com.priderix.idphoto.base.BusinessException
import com.priderix.idphoto.viewmodel.ParsePhotoViewModel
import kotlin.math.max
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.task.vision.detector.Detection

class HumanBodyDetectJob(private val bitmap: Bitmap, private val viewModel: ParsePhotoViewModel) {
    /*
    这个类是人体检测的, 步骤如下:
    1. 宽或高超过 1500 的图片先缩小一半再检测
    2. 调用 ObjectDetector 检测人体
    3. 检测不到人或检测到多人时报错
    4. 计算人体在照片中的占比, 占比过小时报错
    5. 校准剪裁区域后裁剪出人体部分
    */
    suspend fun invokeSuspend(): Bitmap {
        var imageBitmap = bitmap

        // 超过1500的图片缩小一半再检测, factor 用于把检测结果换算回原图
        val factor = if (imageBitmap.width > 1500 || imageBitmap.height > 1500) {
            imageBitmap = Bitmap.createScaledBitmap(
                imageBitmap,
                imageBitmap.width / 2,
                bitmap.height / 2,
                true
            )
            2
        } else {
            1
        }
        val tfImage = TensorImage.fromBitmap(imageBitmap)
        //获得检测结果
        val result = viewModel.faceDetector.detect(tfImage)

        result.forEach { detection: Detection ->
            detection.boundingBox.toString()
            val category = detection.categories.firstOrNull() ?: return@forEach
            category.score
        }

        if (result.isEmpty()) {
            throw BusinessException("检测不到人像\n请重新上传")
        } else if (result.size >= 2) {
            throw BusinessException("检测到多人\n请重新上传")
        }
        val detectResult = result.first()
        //将边界框转换为原始图像坐标系
        val modifiedBoundingBox = RectF(
            detectResult.boundingBox.left * factor,
            detectResult.boundingBox.top * factor,
            detectResult.boundingBox.right * factor,
            detectResult.boundingBox.bottom * factor,
        )
        val boundingBox = modifiedBoundingBox
        "detectAndSplitHumanBody: 原图宽度: imageBitmap.width = ${bitmap.width}"
        "detectAndSplitHumanBody: 原图高度: imageBitmap.height = ${bitmap.height}"
        "detectAndSplitHumanBody: : boundingBox.left = ${boundingBox.left}"
        "detectAndSplitHumanBody: : boundingBox.right = ${boundingBox.right}"
        "detectAndSplitHumanBody: : AI探测结果左边界占比 = ${(boundingBox.left / bitmap.width)}"
        "detectAndSplitHumanBody: : AI探测结果右边界占比 = ${(boundingBox.right / bitmap.width)}"
        "detectAndSplitHumanBody: : AI探测结果顶部占比 = ${(boundingBox.top / bitmap.height)}"
        "detectAndSplitHumanBody: : AI探测结果底部占比 = ${(boundingBox.bottom / bitmap.height)}"
        // Ratio in original pixels; a 300-wide box in a 2000-wide image gives 0.15, which is below
        // 0.2, so the upload is rejected.
        val bodyPercent = boundingBox.width() / bitmap.width
        "detectAndSplitHumanBody: bodyPercent = $bodyPercent"
        if (bodyPercent < 0.2f) {
            throw BusinessException(
                "人体在照片的占比过小, 无法生成清晰的证件照" +
                        "\n请重新上传"
            )
        }

        val leftBorderPercent = boundingBox.left / bitmap.width
        val rightBorderPercent = boundingBox.right / bitmap.width
        val bottomBorderPercent = boundingBox.bottom / bitmap.height
        // A box edge within 10% of the left, right or bottom border is extended to that border.
        if (leftBorderPercent < 0.1) {
            boundingBox.left = 0f
        }
        if (rightBorderPercent > 0.9) {
            boundingBox.right = bitmap.width.toFloat()
        }
        if (bottomBorderPercent > 0.9) {
            boundingBox.bottom = bitmap.height.toFloat()
        }
        val boldOffset = 200F
        // Both branches move the top up 200 pixels and stop at 0, leaving space above the detected
        // box.
        if (boundingBox.top - boldOffset < 0) {
            boundingBox.top = 0f
        } else {
            boundingBox.top = max(boundingBox.top - boldOffset, 0f)
        }
        // Makes the height at least twice the width; a 500-wide box with top 100 gets bottom 1100,
        // which the next check then clamps to the image height.
        if (boundingBox.height() / boundingBox.width() < 2) {
            boundingBox.bottom = boundingBox.top + (boundingBox.width() * 2)
        }
        if (boundingBox.bottom > bitmap.height) {
            boundingBox.bottom = bitmap.height.toFloat()
        }
        "detectAndSplitHumanBody: 校准后的剪裁区域: boundingBox = $boundingBox"
        // 将检测到的人体部分裁剪出来
        val rect = Rect(0, 0, 100, 100)
        // roundOut overwrites the placeholder rect with the box rounded outward to whole pixels.
        boundingBox.roundOut(rect)
        return Bitmap.createBitmap(
            bitmap,
            rect.left,
            rect.top,
            rect.width(),
            rect.height()
        )
    }
}
