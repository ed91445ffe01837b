/*
 * Sets the user's id on each order from findActiveOrders, saves each locally, then sends all their
 * order ids to the server in one bindOrder call.
 */
package app.idphoto.repo

import app.network.ApiHolder
import com.priderix.idphoto.entity.api.IdPhotoUserInfo
import com.priderix.idphoto.entity.api.dto.IdPhotoOrderDTO
import com.priderix.idphoto.repo.dao.AppDatabase

suspend fun bindOldOrders(userInfo: IdPhotoUserInfo) {
    val orderDao = AppDatabase.instance.orderDao()
    val orders = orderDao.findActiveOrders()
    // A null or empty result returns before any update or network call.
    if (orders.isNullOrEmpty()) return
    "bindOldOrders: 未绑定用户ID的订单信息: $orders"
    orders.forEach {
        it.userId = userInfo.id
        orderDao.updateOrder(it)
        "bindOldOrders: 更新订单用户ID: $it"
    }

    val orderIds = orders.map { it.orderId }
    ApiHolder.userApi.bindOrder(IdPhotoOrderDTO(userId = userInfo.id, bindOrderIds = orderIds))
}
