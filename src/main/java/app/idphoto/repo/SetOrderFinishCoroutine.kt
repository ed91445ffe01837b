/*
 * Marks each unfinished order from findOrdersByUser for this id as finished, zeroes its totalPrice
 * and saves it.
 */
package app.idphoto.repo

import com.priderix.idphoto.repo.dao.AppDatabase

suspend fun setOrderFinish(orderId: Long) {
    val orderDao = AppDatabase.instance.orderDao()
    val orders = orderDao.findOrdersByUser(orderId)
    orders.filter { !it.isFinished }.forEach {
        it.isFinished = true
        it.totalPrice = 0f
        orderDao.updateOrder(it)
    }
}
