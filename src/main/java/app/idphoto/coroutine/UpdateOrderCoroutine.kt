/*
 * Writes changes to an existing order through the order DAO on the IO dispatcher, suspending the
 * caller until the update finishes.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.repo.dao.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateOrderCoroutine(order: Order) {
    withContext(Dispatchers.IO) {
        AppDatabase.instance.orderDao().updateOrder(order)
    }
}
