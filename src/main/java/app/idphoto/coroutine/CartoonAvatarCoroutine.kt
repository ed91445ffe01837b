/*
 * Turns a local photo into a cartoon avatar for an order. The photo is decoded, size-checked,
 * resized and JPEG-encoded, then wrapped as a multipart part and uploaded with the user and order
 * ids. The result is downloaded to a file, which is rewritten through FileHelper.saveSecureFile.
 * The order then gets the avatar and both image paths and is saved. Success is posted to
 * orderState and reported with the names of the open activities.
 */
package app.idphoto.coroutine

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileIOUtils
import com.priderix.idphoto.entity.api.IdPhotoUserInfo
import com.priderix.idphoto.entity.dao.CartoonAvatar
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.repo.dao.AppDatabase
import com.priderix.idphoto.viewmodel.CartoonAvatarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiHolder
import app.idphoto.order.FileHelper
import app.idphoto.repo.UserBehaviorReporter
import java.io.ByteArrayOutputStream

class CartoonAvatarCoroutine(
    private val imagePath: String,
    private val viewModel: CartoonAvatarViewModel,
    private val userInfo: IdPhotoUserInfo,
    private val order: Order
) {
    suspend operator fun invoke() {
        val bitmap = BitmapFactory.decodeFile(imagePath)
        // A null decode is rejected, and so is an image with either side of 32 pixels or fewer:
        // 32x500 fails, 33x33 passes.
        if (bitmap == null || bitmap.width <= 32 || bitmap.height <= 32) {
            viewModel.orderState.postError(Throwable("图片像素太低"))
            return
        }
        val first = withContext(Dispatchers.IO) {
            ResizeImageCoroutine(bitmap).invoke()
        }
        val baos = ByteArrayOutputStream()
        // Quality 100 encodes the resized bitmap at maximum JPEG quality before upload.
        first.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val bytes = baos.toByteArray()
        val second = withContext(Dispatchers.IO) {
            CreateRequestCoroutine(bytes).invoke()
        }
        val apiResponse = ApiHolder.userApi.uploadCartoon(userInfo.id, order.orderId, second)
        val avatarPath = withContext(Dispatchers.IO) {
            DownloadCartoonImageTask(apiResponse).invoke()
        }
        val secureBytes = FileIOUtils.readFile2BytesByStream(avatarPath)
        FileHelper.saveSecureFile(secureBytes, avatarPath)
        val cartoonAvatar = CartoonAvatar(avatarPath)
        order.isProducedCartoonAvatar = true
        order.cartoonAvatar = cartoonAvatar
        order.previewImage = avatarPath
        order.originalImage = imagePath
        val orderDao = AppDatabase.instance.orderDao()
        // Looking the order up by orderId decides between insert and update, so the order is added
        // once and overwritten after that.
        val otherOrder = orderDao.findOrderById(order.orderId)
        if (otherOrder == null) {
            orderDao.insertOrder(order)
        } else {
            orderDao.updateOrder(order)
        }
        "cartoonAvatar: order = $order"
        viewModel.orderState.postSuccess(order)
        UserBehaviorReporter.reportCreateOrder(
            order,
            ActivityUtils.getActivityList().map { it.javaClass.simpleName }
        )
    }
}
