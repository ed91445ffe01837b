/*
 * Loads one order from the local database, attaches its gift info and publishes it through
 * orderLiveData. When asked, it also checks the order's payment state on the server and
 * republishes the order if it is now paid. saveIdPhoto reads whatever order orderLiveData holds,
 * so it has something to save only after findOrderByOrderId has delivered one. Lookup failures are
 * dropped, and save failures become an error on saveState.
 */
package com.priderix.idphoto.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.idphoto.order.OrderHelper
import app.idphoto.order.OrderSaveHelperV3
import app.network.ApiHolder
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.repo.dao.AppDatabase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderDetailViewModel : ViewModel() {
    val orderLiveData by lazy { MutableLiveData<Order?>() }
    val boolLiveData by lazy { MutableLiveData<Boolean>() }

    val saveState by lazy { StateLiveData<Boolean>() }

    val bitmapLiveData by lazy { MutableLiveData<Bitmap>() }

    val loadState by lazy { StateLiveData<Boolean>() }

    /**
     * Discards every exception, so a failed database read or API call in findOrderByOrderId just
     * leaves the LiveData unchanged.
     */
    private object IgnoreErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {

        }

    }

    fun findOrderByOrderId(orderId: Long, checkPay: Boolean) {
        viewModelScope.launch(IgnoreErrorHandler) {
            // If no order matches the id, the coroutine ends and nothing is posted.
            val order = withContext(Dispatchers.IO) {
                AppDatabase.instance.orderDao().findOrderById(orderId)
            } ?: return@launch
            // Gifts are looked up by the photo path when there is no face image, otherwise by the preview image
            var gift = if (order.idPhotoFace == null) {
                OrderHelper.checkOrderGifts(
                    order.idSpecification,
                    order.idPhotoPath ?: order.photoFace
                )
            } else {
                order.previewImage?.let {
                    OrderHelper.checkOrderGifts(order.idSpecification, it)
                }
            }
            order.gift = gift
            orderLiveData.value = order
            // With checkPay the order may be emitted twice: first as stored, then again if the
            // server reports it paid. Orders already finished skip the network call.
            if (checkPay) {
                if (order.isFinished) {
                    return@launch
                }
                if (checkPayStatus(order)) {
                    orderLiveData.value = order
                }
            }
        }
    }

    /**
     * Returns true only for server order state 2. The order is then changed in place and written
     * back, so the object in orderLiveData already carries the new payment fields.
     */
    private suspend fun checkPayStatus(order: Order): Boolean {
        val orderRep = ApiHolder.orderApi.getOrder(order.orderId)
        if (orderRep.orderState.toInt() == 2) {
            order.isFinished = true
            order.paymentTime = System.currentTimeMillis()
            order.totalPrice = orderRep.payFee
            AppDatabase.instance.orderDao().updateOrder(order)
            return true
        }
        return false
    }

    fun saveIdPhoto() {
        saveState.setLoading()
        viewModelScope.launch(SaveErrorHandler(this)) {
            val result = withContext(Dispatchers.IO) {
                orderLiveData.value?.let { OrderSaveHelperV3.saveOrderPhoto(it) }
            }
            // If orderLiveData holds no order, this posts success with false rather than an error.
            saveState.postSuccess(result ?: false)
        }
    }

    private class SaveErrorHandler(private val model: OrderDetailViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The original exception is not passed on; observers only see that an error happened.
            model.saveState.postError(Throwable())
        }
    }
}
