/*
 * Saves all AI photos on the IO dispatcher through OrderSaveHelperV3, then posts the helper's
 * result to the view model's save state as a success.
 */
package app.idphoto.coroutine

import android.content.Context
import app.idphoto.order.OrderSaveHelperV3
import com.priderix.idphoto.entity.api.ImageUrlData
import com.priderix.idphoto.viewmodel.OrderDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveAllAiPhotosJob(model: OrderDetailViewModel, context: Context, images: List<ImageUrlData>) {
    val success = withContext(Dispatchers.IO) {
        OrderSaveHelperV3.saveAllAIPhotos(context, images)
    }
    // Whatever the helper returns is posted through postSuccess; only an exception skips this
    // line.
    model.saveState.postSuccess(success)
}
