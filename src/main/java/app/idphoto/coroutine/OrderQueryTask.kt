/*
 * Checks the server for unfinished AI portrait tasks on the current user's orders, saves changed
 * results to the local database and posts each updated order to MyOrderViewModel. queryTask runs
 * the whole sync on the IO dispatcher. When no order is pending, the view model's poll runnable is
 * removed from its handler, so polling stops.
 */
package app.idphoto.coroutine

import app.idphoto.repo.UserModel
import app.network.ApiHolder
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.repo.dao.AppDatabase
import com.priderix.idphoto.viewmodel.MyOrderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderQueryTask(private val taskHandler: MyOrderViewModel) {

    suspend fun queryTask() {
        withContext(Dispatchers.IO) {
            PendingOrderSync(taskHandler).sync()
        }
    }

    private class PendingOrderSync(private val viewModel: MyOrderViewModel) {
        suspend fun sync() {
            val user = UserModel.getUserInfo()
            // With no user info, orders are looked up for user id 0.
            val allOrders = AppDatabase.instance.orderDao().findOrdersByUser(user?.id ?: 0)
            // Orders whose portrait task has no result yet or is still in progress
            val pendingTasks = allOrders.filter { order ->
                order.idSpecification == IdSpecification.aiPhoto &&
                        (order.orderPortraitInfo?.taskResult == null ||
                                order.orderPortraitInfo?.taskResult?.taskStatus == 0 ||
                                order.orderPortraitInfo?.taskResult?.taskStatus == 1)
            }
            if (pendingTasks.isEmpty()) {
                viewModel.pollHandler.removeCallbacks(viewModel.pollRunnable)
                return
            }
            // Pending orders without a taskId are left out of the server query.
            val tasks = pendingTasks.mapNotNull { it.orderPortraitInfo?.taskId }
            // Each returned task is matched by taskId to a pending order whose stored result is
            // not equal to it. Unchanged results therefore cause no database write or post, and
            // only the first matching order is updated.
            ApiHolder.userApi.queryPortraitTasks(tasks).forEach { task ->
                val matchTask = pendingTasks.find { order ->
                    order.orderPortraitInfo?.taskId?.taskId == task.taskId
                            && order.orderPortraitInfo!!.taskResult != task
                }
                if (matchTask != null) {
                    // The result is set on the order before updateOrder, so the saved row and the
                    // posted order both carry it. postValue is used because this code runs off the
                    // main thread.
                    matchTask.orderPortraitInfo?.taskResult = task
                    AppDatabase.instance.orderDao().updateOrder(matchTask)
                    viewModel.orderLiveData.postValue(matchTask)
                }
            }
        }
    }
}
