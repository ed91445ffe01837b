/*
 * Round-trips an Order through the app's database from AppDatabase.instance. It checks that each
 * nested field reads back equal: the specification, prices, colours, beautify level and portrait
 * task. It also checks that deleting one order leaves it out of its user's list.
 */
package com.priderix.idphoto.data

import app.photo.model.BackgroundStyle
import app.photo.model.PhotoCategory
import com.priderix.beautifier.entity.BeautifyLevel
import com.priderix.idphoto.entity.PortraitTaskId
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.PhotoPrice
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.entity.dao.OrderPortraitInfo
import com.priderix.idphoto.repo.dao.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderDaoTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()
    }

    /**
     * A single specification shared by every order in the test.
     */
    private val spec = IdSpecification(
        id = 12, categoryId = 3, categoryName = "常用", name = "一寸", widthMm = 25, heightMm = 35,
        widthPx = 295, heightPx = 413, dpi = 300, sizeMax = 100, sizeMin = 10,
        colors = listOf(BackgroundStyle.WHITE, BackgroundStyle.BLUE), displayOrder = 1,
    )

    /**
     * Only the ids vary from order to order; all other fields are fixed.
     */
    private fun order(orderId: Long, userId: Long) = Order(
        orderId = orderId, userId = userId, isFinished = false, idSpecification = spec, photoFace = "face.png",
        scale = 1.5f, left = 2f, top = 3f, submitTime = System.currentTimeMillis(), paymentTime = null,
        prices = listOf(PhotoPrice().apply { id = "single_photo"; price = 9.9f }), totalPrice = 9.9f,
        bgColors = listOf(BackgroundStyle.BLUE), clothImage = null, previewImage = "preview.png", fileSize = 40,
        delete = false, idPhotoFace = null, beautifyLevel = BeautifyLevel(true, 0.3f, 0.2f, 0.1f, 0f),
        orderPortraitInfo = OrderPortraitInfo(PortraitTaskId("task-1"), null),
    )

    @Test
    fun insertedOrderReadsBackAndSoftDeleteHidesIt() = runBlocking {
        val dao = AppDatabase.instance.orderDao()
        dao.insertOrder(order(1001, 5))
        dao.insertOrder(order(1002, 5))
        dao.insertOrder(order(1003, 9))

        val read = dao.findOrderById(1001)!!
        assertEquals(5L, read.userId)
        assertEquals(false, read.isFinished)
        assertEquals(spec, read.idSpecification)
        // type is not passed to the constructor, yet the specification that is read back reports
        // NORMAL.
        assertEquals(PhotoCategory.NORMAL, read.idSpecification.type)
        assertEquals("single_photo", read.prices.single().id)
        assertEquals(9.9f, read.prices.single().price)
        assertEquals(listOf(BackgroundStyle.BLUE), read.bgColors)
        assertEquals(0.3f, read.beautifyLevel!!.skinSmooth)
        assertEquals("task-1", read.orderPortraitInfo!!.taskId.taskId)
        assertNull(read.paymentTime)
        assertNull(read.idPhotoFace)

        // Afterwards findOrdersByUser(5) lists only 1001, and 1003 never appears because it
        // belongs to user 9.
        dao.deleteOrderById(1002)
        assertEquals(listOf(1001L), dao.findOrdersByUser(5).map { it.orderId })
    }
}
