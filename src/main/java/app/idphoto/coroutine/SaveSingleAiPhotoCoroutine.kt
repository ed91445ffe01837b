/*
 * Saves one AI photo through OrderSaveHelperV3 on the IO dispatcher and reports the returned
 * result as success on saveState.
 */
package app.idphoto.coroutine

import android.content.Context
import app.idphoto.order.OrderSaveHelperV3
import com.priderix.idphoto.entity.api.ImageUrlData
import com.priderix.idphoto.viewmodel.OrderDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveSingleAiPhotoCoroutine(
    private val viewModel: OrderDetailViewModel,
    private val context: Context,
    private val imageData: ImageUrlData
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            OrderSaveHelperV3.saveSingleAIPhoto(context, imageData)
        }
        // This is reached only if the save returns; a thrown exception skips it and propagates to
        // the caller.
        viewModel.saveState.setSuccess(result)
    }
}
