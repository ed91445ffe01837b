/*
 * Saves the current order's photo in HD on the IO dispatcher. It picks one of three savers based
 * on the order's face and photo path, and the value of the chosen branch becomes the result. That
 * result is then posted to the save state as a success.
 */
package app.idphoto.coroutine

import app.idphoto.order.OrderSaveHelperV3
import app.idphoto.order.SharedPaint
import app.idphoto.order.saveHdIdPhoto
import app.idphoto.order.SaveOrderPhotoHd
import com.priderix.idphoto.viewmodel.OrderDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveHdIdPhotoJob(model: OrderDetailViewModel) {
    val success = withContext(Dispatchers.IO) {
        // With no order loaded, the block yields false, and that false is still posted through
        // postSuccess.
        val order = model.orderLiveData.value ?: return@withContext false
        // Without a face, an existing photo path picks SaveOrderPhotoHd, otherwise
        // SharedPaint.saveHdIdPhoto.
        if (order.idPhotoFace == null) {
            if (order.idPhotoPath != null) {
                withContext(Dispatchers.IO) {
                    SaveOrderPhotoHd(order).save()
                }
            } else {
                withContext(Dispatchers.IO) {
                    SharedPaint.saveHdIdPhoto(order)
                }
            }
        } else {
            // An order with a face always uses this saver, whatever its photo path.
            OrderSaveHelperV3.saveOrderPhotoHD(order)
        }
    }
    model.saveState.postSuccess(success)
}
