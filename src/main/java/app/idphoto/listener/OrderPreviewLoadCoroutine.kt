/*
 * Displays a stored order photo in the preview image. It reads the file at filePath through
 * FileHelper.readSecureFile, decodes the bytes into a bitmap and hands that bitmap to Glide, bound
 * to the preview view.
 */
package app.idphoto.listener

import android.graphics.BitmapFactory
import app.idphoto.order.FileHelper
import com.bumptech.glide.Glide
import com.priderix.idphoto.ui.activity.OrderPreviewActivity

class OrderPreviewLoadCoroutine(private val filePath: String, private val activity: OrderPreviewActivity) {
    suspend operator fun invoke() {
        val originalByteArray = FileHelper.readSecureFile(filePath)
        val originalBitmap = BitmapFactory.decodeByteArray(originalByteArray, 0, originalByteArray.size)
        Glide.with(activity.binding.ivPreview).load(originalBitmap).into(activity.binding.ivPreview)
    }
}
