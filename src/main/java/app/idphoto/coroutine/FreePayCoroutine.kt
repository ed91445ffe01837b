/*
 * Completes an order without charging. It shows a loading state for two seconds, then marks the
 * current order finished, stamps its payment time, saves it and signals success.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.repo.dao.AppDatabase
import com.priderix.idphoto.viewmodel.PaymentViewModel
import kotlinx.coroutines.delay
import app.idphoto.repo.SpUtils

class FreePayCoroutine(private val model: PaymentViewModel) {
    suspend operator fun invoke() {
        model.payStateLiveData.setLoading()
        delay(2000L)
        // When orderLiveData holds no order, nothing is saved and no success is set, but the
        // first-order flag below is still cleared.
        model.orderLiveData.value?.also {
            it.isFinished = true
            it.paymentTime = System.currentTimeMillis()
            AppDatabase.instance.orderDao().updateOrder(it)
            model.payStateLiveData.setSuccess(true)
            model.orderLiveData.value = it
        }
        SpUtils.put("is_first_order", false)
    }
}
