package com.priderix.idphoto.orders

import android.app.Activity
import android.os.Looper
import app.idphoto.coroutine.DeleteOrderTask
import app.idphoto.coroutine.LoadOrderListBlock
import app.network.ApiHolder
import app.photo.model.BackgroundStyle
import com.alipay.sdk.app.PayTask
import com.priderix.idphoto.base.livedata.StateData
import com.priderix.idphoto.data.TestBackend
import com.priderix.idphoto.data.TestKeyStore
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.dto.IdPhotoOrderDTO
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.repo.dao.AppDatabase
import com.priderix.idphoto.viewmodel.MyOrderViewModel
import com.priderix.idphoto.viewmodel.PaymentViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * Orders made at the backend stand-in and kept in Room: paying, the pay-state query, My orders.
 * Its own sandbox (the second package) gives it its own ApiHolder, so its own backend answers.
 */
@Config(instrumentedPackages = ["app.idphoto.repo", "app.network"])
@RunWith(RobolectricTestRunner::class)
class OrderPaymentTest {
    companion object {
        private val backend: BackendServer get() = TestBackend.server

        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()
    }

    @Before
    fun setUp() {
        TestBackend.prepare()
    }

    /** Runs the main looper until [done] holds (the backend answers on other threads). */
    private fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private val spec = IdSpecification(
        id = 1001, categoryId = 1, categoryName = "常用尺寸", name = "一寸", widthMm = 25, heightMm = 35,
        widthPx = 295, heightPx = 413, dpi = 300, sizeMax = 100, sizeMin = 10,
        colors = listOf(BackgroundStyle.WHITE, BackgroundStyle.BLUE), displayOrder = 1,
    )

    /** A server order for one single photo, kept in Room as the order preview keeps it. */
    private fun createOrder(submitTime: Long = System.currentTimeMillis()): Order = runBlocking {
        val server = ApiHolder.orderApi.createIdPhotoOrder(IdPhotoOrderDTO(listOf("single_photo"), 0))
        Order(
            orderId = server.orderId, isFinished = false, idSpecification = spec, photoFace = "",
            scale = 0f, left = 0f, top = 0f, submitTime = submitTime, paymentTime = null,
            prices = server.orderProducts.orEmpty(), totalPrice = server.payFee, bgColors = listOf(BackgroundStyle.BLUE),
            clothImage = null, previewImage = "", fileSize = 100, delete = false, idPhotoFace = null, beautifyLevel = null,
        ).also { AppDatabase.instance.orderDao().insertOrder(it) }
    }

    private fun stored(orderId: Long) = runBlocking { AppDatabase.instance.orderDao().findOrderById(orderId)!! }

    @Test
    fun alipayEndsUnpaidUntilTheBackendMarksTheOrderPaid() {
        val order = createOrder()
        val vm = PaymentViewModel()
        vm.orderLiveData.value = order
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        vm.launchAlipay(PayTask(activity))
        assertTrue(idleUntil(60_000) { vm.payStateLiveData.value?.state != StateData.State.LOADING })
        assertEquals(StateData.State.ERROR, vm.payStateLiveData.value!!.state)
        assertEquals("支付失败", vm.payStateLiveData.value!!.error!!.message)
        assertFalse(stored(order.orderId).isFinished)

        // The WeChat route confirms by the same query once WeChat reports back.
        backend.markPaid(order.orderId.toString())
        vm.checkWeixinPay()
        assertTrue(idleUntil { vm.payStateLiveData.value?.state == StateData.State.SUCCESS })
        assertTrue(stored(order.orderId).isFinished)
    }

    @Test
    fun myOrdersListsRecentOrdersMarksPaidOnesAndDropsCancelledOnes() = runBlocking {
        val old = createOrder(System.currentTimeMillis() - 8L * 24 * 3600 * 1000)
        val first = createOrder()
        val second = createOrder()
        val vm = MyOrderViewModel()
        val listed = { vm.ordersLiveData.value!!.map { it.orderId }.filter { it in setOf(old.orderId, first.orderId, second.orderId) } }

        LoadOrderListBlock(vm).execute()
        // Newest first; the week-old order is gone.
        assertEquals(listOf(second.orderId, first.orderId), listed())
        assertFalse(old.orderId in AppDatabase.instance.orderDao().findOrdersByUser(0).map { it.orderId })

        backend.markPaid(first.orderId.toString())
        assertTrue(vm.checkOrderPayStatus(vm.ordersLiveData.value!!.first { it.orderId == first.orderId }))
        assertTrue(stored(first.orderId).isFinished)

        DeleteOrderTask(second.orderId)()
        LoadOrderListBlock(vm).execute()
        assertEquals(listOf(first.orderId), listed())
    }
}
