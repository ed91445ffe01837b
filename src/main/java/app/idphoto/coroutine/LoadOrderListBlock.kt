/*
 * Publishes the current user's orders to MyOrderViewModel, newest first. Before querying, it
 * purges orders older than seven days. It then runs checkOrderPayStatus on every order and
 * republishes the list if any call returned true.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.repo.dao.AppDatabase
import com.priderix.idphoto.viewmodel.MyOrderViewModel
import app.idphoto.repo.UserModel
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadOrderListBlock(private val viewModel: MyOrderViewModel) {

    suspend fun execute() {
        // Cutoff is now minus seven days in epoch milliseconds; deleteOrdersBefore drops older
        // orders before the user's orders are read.
        val date = Calendar.getInstance().apply {
            this.time = Date()
            add(Calendar.DAY_OF_MONTH, -7)
        }.timeInMillis
        // The database work runs on the IO dispatcher. The LiveData assignments after it run back
        // on the caller's context, which must be the main thread because the value setter requires
        // it.
        val orders = withContext(Dispatchers.IO) {
            AppDatabase.instance.orderDao().apply {
                deleteOrdersBefore(date)
            }.findOrdersByUser(UserModel.getUserInfo()?.id ?: 0)
        }.asReversed()
        this.viewModel.ordersLiveData.value = orders
        if (orders.isEmpty()) return

        val count = orders.count { order -> viewModel.checkOrderPayStatus(order) }
        // 如果有产生状态变更
        if (count > 0) {
            // Assigning the same list again makes LiveData notify observers a second time.
            this.viewModel.ordersLiveData.value = orders
        }
    }
}
