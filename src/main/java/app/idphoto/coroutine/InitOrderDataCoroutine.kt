/*
 * Sets the preview model's loading value to the result of OrderHelper.checkOrderGifts for this
 * specification and background string.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.viewmodel.OrderPreviewViewModel
import app.idphoto.order.OrderHelper

class InitOrderDataCoroutine(
    private val model: OrderPreviewViewModel,
    private val specification: IdSpecification,
    private val background: String
) {

    suspend fun run() {
        model.liveLoading.value = OrderHelper.checkOrderGifts(specification, background)
    }

}
