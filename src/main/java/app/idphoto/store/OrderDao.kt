/*
 * Room data access for the order table, where deletion is a soft flag: the delete column is set to
 * 1 and most list queries keep only delete = 0. Per-user queries also match rows whose user_id is
 * 0.
 */
package app.idphoto.store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.priderix.idphoto.entity.dao.Order

@Dao
interface OrderDao {
    @Query("SELECT * FROM `order` where `delete` = 0 and user_id in (:userId, 0)")
    suspend fun findOrdersByUser(userId: Long): List<Order>

    /**
     * Every order submitted at or before the given time is flagged as deleted, and the rows stay
     * in the table.
     */
    @Query("update `order` set `delete` = 1 where submit_time <= :currentTimeMills")
    suspend fun deleteOrdersBefore(currentTimeMills: Long)

    /**
     * REPLACE deletes any existing row with the same primary key before inserting this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrder(order: Order)

    @Update
    suspend fun updateOrder(order: Order)

    /**
     * There is no delete filter here, so a soft-deleted order is still returned.
     */
    @Query("SELECT * FROM `order` where `order_id` = :orderId")
    suspend fun findOrderById(orderId: Long): Order?

    @Query("update `order` set `delete` = 1 where `order_id` = :orderId")
    suspend fun deleteOrderById(orderId: Long)

    @Query("SELECT * FROM `order` where `delete` = 0 and `is_finished` = 0 and user_id in (:userId, 0)")
    suspend fun findUnfinishedOrders(userId: Long): List<Order>

    /**
     * This query ignores both the delete flag and the user.
     */
    @Query("SELECT * FROM `order` where `is_produced_cartoon_avatar` = 0")
    suspend fun findNotCartoonAvatarOrders(): List<Order>

    @Query("SELECT * FROM `order` where `delete` = 0 and user_id = 0")
    suspend fun findActiveOrders(): List<Order>
}
