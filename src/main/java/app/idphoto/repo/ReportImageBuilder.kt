/*
 * Builds a report image that places the order's original photo beside the given bitmap. It
 * captions the image with the specification, the photo source and the VIP status, then encodes it
 * as a JPEG multipart part. It returns null on the huawei channel or when any step throws.
 */
package app.idphoto.repo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.priderix.idphoto.entity.dao.Order
import app.idphoto.order.ImageHelper
import app.photo.model.PhotoCategory
import java.io.ByteArrayOutputStream
import kotlin.math.max
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ReportImageBuilder(
    private val order: Order,
    private val sourceBitmap: Bitmap
) {

    /**
     * 构建人像报备的结果照
     */
    suspend fun build(): MultipartBody.Part? {
        return if (DeviceInfo.getChannelName() == "huawei") {
            null
        } else {
            try {
                val filePath = order.originalImage
                var fileBitmap = BitmapFactory.decodeFile(filePath)
                // The original photo is fitted to the source bitmap's width and height before the
                // two are joined.
                fileBitmap = ImageHelper.fitBitmap(
                    sourceBitmap.width,
                    sourceBitmap.height,
                    fileBitmap
                )
                // The width is the sum of both widths and the height is the taller of the two; for
                // example, a 300x400 source and a 350x400 fitted original give a 650x400 canvas.
                var newBitmap = Bitmap.createBitmap(
                    sourceBitmap.width + fileBitmap.width,
                    max(sourceBitmap.height, fileBitmap.height),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(newBitmap)
                val paint = Paint().apply {
                    isAntiAlias = true
                }
                canvas.drawBitmap(fileBitmap, 0f, 0f, paint)
                // The original fills the left side from x 0, and the source bitmap starts at the
                // original's width.
                canvas.drawBitmap(sourceBitmap, fileBitmap.width.toFloat(), 0f, paint)
                val textPaint = TextPaint().apply {
                    // The text size is 12sp for canvases wider than 600 px and 5sp otherwise,
                    // converted to pixels.
                    textSize = SizeUtils.sp2px(if (newBitmap.width > 600) 12f else 5f).toFloat()
                    color = Color.parseColor("#333333")
                    isAntiAlias = true
                }
                // NORMAL adds the specification name and CUSTOM adds its pixel size, as in
                // "name:295x413"; other types show only the category name.
                var text = order.idSpecification.type.chineseName
                if (order.idSpecification.type == PhotoCategory.NORMAL) {
                    text = order.idSpecification.type.chineseName + ":" + order.idSpecification.name
                }
                if (order.idSpecification.type == PhotoCategory.CUSTOM) {
                    text = order.idSpecification.type.chineseName + ":" + order.idSpecification.widthPx + "x" + order.idSpecification.heightPx
                }
                // The source defaults to "相册" when there is no face data or no source, and only an
                // empty string is left out of the caption.
                val photoSource = order.idPhotoFace?.photoSource ?: "相册"
                if (photoSource.isNotEmpty()) {
                    text += ",$photoSource"
                }
                val user = UserModel.getUserInfo()
                val userName = if (user?.isVipNow() == true) "VIP" else "非VIP"
                text += ",$userName"
                // The caption is drawn at x 20 with its baseline at y 50, over the top-left of the
                // original photo.
                canvas.drawText(text, 20f, 50f, textPaint)
                // A canvas over 1500 px in either dimension is passed to fitBitmap with 1500x1500
                // bounds before encoding.
                if (newBitmap.width > 1500 || newBitmap.height > 1500) {
                    newBitmap = ImageHelper.fitBitmap(1500, 1500, newBitmap)
                }
                val os = ByteArrayOutputStream()
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                val bytes = os.toByteArray()
                val requestBody = bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, bytes.size)
                // The part is named "file" and takes its filename from the original image path.
                MultipartBody.Part.createFormData("file", FileUtils.getFileName(filePath), requestBody)
            } catch (e: Exception) {
                null
            }
        }
    }
}
