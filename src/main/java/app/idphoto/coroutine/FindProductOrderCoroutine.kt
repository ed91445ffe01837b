/*
 * Loads an order by id from the local database on the IO dispatcher, then publishes it to the view
 * model's order LiveData.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.repo.dao.AppDatabase
import com.priderix.idphoto.viewmodel.OrderPayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun findProductOrderCoroutine(viewModel: OrderPayViewModel, orderId: Long) {
    // If no order has this id, the function returns early and the LiveData keeps its previous
    // value.
    val order = withContext(Dispatchers.IO){
        AppDatabase.instance.orderDao().findOrderById(orderId)
    } ?: return
    // debug message, not logged
    "findOrderByOrderId: order = $order"
    // Setting value directly needs the caller to be on the main thread, because it runs after
    // withContext returns to the caller's dispatcher.
    viewModel.orderLiveData.value = order
}
