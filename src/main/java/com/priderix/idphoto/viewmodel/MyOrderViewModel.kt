package com.priderix.idphoto.viewmodel

import app.idphoto.coroutine.OrderQueryTask
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiHolder
import com.priderix.idphoto.base.livedata.SingleStateLiveData
import com.priderix.idphoto.entity.api.IdPhotoOrder
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.repo.dao.AppDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MyOrderViewModel: ViewModel() {

    val ordersLiveData by lazy {
        MutableLiveData<List<Order>>()
    }

    val orderLiveData by lazy {
        MutableLiveData<Order>()
    }

    val payStatusLiveData by lazy {
        SingleStateLiveData<Boolean>()
    }

    val pollHandler = Handler(Looper.getMainLooper())

    val pollRunnable: Runnable = object: Runnable {
        override fun run() {
            // A failed query is swallowed and ends this pass, skipping the remaining orders.
            viewModelScope.launch(CoroutineExceptionHandler{_, _ ->  }) {
                ordersLiveData.value?.forEach { checkOrderPayStatus(it) }
                // AI portrait tasks still being made; with none left, this ends the poll.
                OrderQueryTask(this@MyOrderViewModel).queryTask()
            }
            // Reschedules every 5000 ms without waiting for the checks, so passes can overlap.
            pollHandler.postDelayed(this, 5000)
        }
    }

    /**
     * Asks the server for the order's state and stores it locally once paid.
     * Returns true only when the order has just turned paid.
     */
    suspend fun checkOrderPayStatus(order: Order): Boolean {
        // Already-paid orders skip the network call.
        if (order.isFinished) {
            return false
        }
        val idPhotoOrder: IdPhotoOrder = ApiHolder.orderApi.getOrder(order.orderId)
        // status 2: paid
        if (idPhotoOrder.orderState.toInt() == 2) {
            // Mutates the list element in place, so ordersLiveData observers are not notified.
            order.isFinished = true
            // Local clock time, not the server's payment time.
            order.paymentTime = System.currentTimeMillis()
            AppDatabase.instance.orderDao().updateOrder(order)
            return true
        }
        return false
    }
}
