/*
 * Produces the composed photo for an order and caches it as a PNG under the app's external files
 * directory, named by order ID. A cached file is read back through FileHelper and decoded.
 * Otherwise the source bitmap is composed to the spec width and height on the IO dispatcher,
 * saved, and then published. Either way the result lands in the view model's bitmapLiveData.
 */
package app.idphoto.coroutine

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.idphoto.order.PhotoComposerContinuation
import app.idphoto.order.FileHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.viewmodel.OrderDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoComposerImageCoroutine(
    private val order: Order,
    private val viewModel: OrderDetailViewModel,
    private val bitmap: Bitmap,
    private val specWidth: Int,
    private val specHeight: Int
) {
  suspend operator fun invoke() {
    val photoComposerDir =
        PathUtils.getExternalAppFilesPath() + "/photo_composer/" + order.orderId + ".png"
    if (FileUtils.isFileExists(photoComposerDir)) {
      val secData = FileHelper.readSecureFile(photoComposerDir)
      // BitmapFactory.decodeByteArray returns null for undecodable bytes, and that null is
      // published as-is.
      viewModel.bitmapLiveData.value = BitmapFactory.decodeByteArray(secData, 0, secData.size)
    } else {
      val composeBmp = withContext(Dispatchers.IO) {
        PhotoComposerContinuation(
            targetWidth = specWidth,
            targetHeight = specHeight,
            sourceBitmap = bitmap
        )()
      }
      // Saving before publishing means a later call for the same order takes the cached branch.
      FileHelper.saveSecureImage(composeBmp, Bitmap.CompressFormat.PNG, photoComposerDir)
      viewModel.bitmapLiveData.value = composeBmp
    }
  }
}
