/*
 * Deletes one stored order by id; the outer invoke switches to the IO dispatcher, the nested task
 * makes the DAO call, and the caller suspends until it finishes.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.repo.dao.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteOrderTask(private val orderId: Long) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            DeleteOrderDbTask(orderId)()
        }
    }

    class DeleteOrderDbTask(private val orderId: Long) {

        suspend operator fun invoke() {
            AppDatabase.instance.orderDao().deleteOrderById(orderId)
        }
    }
}
