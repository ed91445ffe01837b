package com.priderix.idphoto.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.PhotoPrice
import com.priderix.idphoto.entity.api.dto.IdPhotoOrderDTO
import com.priderix.idphoto.entity.dao.Order
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiHolder
import app.idphoto.repo.UserModel
import app.idphoto.repo.AppConfigHolder
import app.idphoto.coroutine.CartoonAvatarCoroutine
import app.idphoto.coroutine.CartoonAvatarErrorHandler
import com.priderix.idphoto.repo.dao.AppDatabase

class CartoonAvatarViewModel : ViewModel() {

    val orderState by lazy {
        StateLiveData<Order>()
    }

    /**
     * Creates an order at most once. It returns early if a successful order is already held.
     */
    fun createCartoonAvatarOrder() {
        val orderValue = orderState.value
        if (orderValue != null && orderValue.data != null) {
            return
        }
        orderState.setLoading()
        // Any exception from the user lookup or the order API is posted to orderState as an error.
        viewModelScope.launch(CoroutineExceptionHandler { coroutineContext, throwable ->
            orderState.postError(throwable)
        }) {
            withContext(Dispatchers.IO) {
                val createdOrder = newOrder()
                // This runs on the IO dispatcher, so the result is posted rather than set.
                orderState.postSuccess(createdOrder)
            }
        }
    }

    /** A VIP pays nothing: the order for the upload is created with nothing left to pay, so the make step opens. */
    fun generateCartoonAvatar() {
        orderState.setLoading()
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> orderState.postError(throwable) }) {
            val createdOrder = withContext(Dispatchers.IO) { newOrder() }
            createdOrder.isFinished = true
            orderState.setSuccess(createdOrder)
        }
    }

    /** Creates the cartoon order at the server; throws without user info or photoPrice. */
    private suspend fun newOrder(): Order {
                // Missing user info or photoPrice fails the call, so the caller's handler posts the
                // error to orderState.
                val userInfo = UserModel.getUserInfo() ?: throw IllegalStateException("No user info")
                val userId = userInfo.id
                val photoPriceId = photoPrice?.id ?: throw IllegalStateException("No cartoon product price")
                val idSpecification = IdSpecification.cartoonAvatar
                val order = ApiHolder.orderApi.createIdPhotoOrder(
                    IdPhotoOrderDTO(
                        productCodes = listOf(photoPriceId), userId = userId
                    )
                )
                // The third argument is true only when the server reports orderState 2.
                val createdOrder = Order(
                    order.orderId,
                    userId,
                    order.orderState.toInt() == 2,
                    idSpecification,
                    "",
                    0.0f,
                    0.0f,
                    0.0f,
                    System.currentTimeMillis(),
                    null,
                    order.orderProducts ?: arrayListOf(),
                    order.payFee,
                    emptyList(),
                    null,
                    "",
                    100,
                    false,
                    idPhotoFace = null,
                    beautifyLevel = null
                )
                "createOrder: order = $createdOrder"
                return createdOrder
    }

    /**
     * Must be set before createCartoonAvatarOrder. Its id is the only product ordered.
     */
    @JvmField var photoPrice: PhotoPrice? = AppConfigHolder.appConfig?.products?.firstOrNull { it.id == "cartoon_avatar" }

    /** Whether the hint dialog shows its VIP layout; nothing sets it, so it reads as false. */
    @JvmField
    val vipStatus: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }

    /** The order the screen works on, as the order-state observer last received it. */
    val order by lazy { MutableLiveData<Order>() }

    val payResult by lazy { StateLiveData<Boolean>() }

    /** The held order is paid: it is stored as finished and handed on, so the make step shows. */
    fun onPaySucceeded() {
        val paidOrder = order.value ?: orderState.value?.data ?: return
        paidOrder.isFinished = true
        // Paid and not made yet: the screen reopens at the make step (CartoonInitTask).
        paidOrder.isProducedCartoonAvatar = false
        paidOrder.paymentTime = System.currentTimeMillis()
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> payResult.postError(throwable) }) {
            withContext(Dispatchers.IO) {
                val dao = AppDatabase.instance.orderDao()
                if (dao.findOrderById(paidOrder.orderId) == null) dao.insertOrder(paidOrder) else dao.updateOrder(paidOrder)
            }
            orderState.setSuccess(paidOrder)
            payResult.setSuccess(true)
        }
    }

    /** Makes the cartoon of the photo at imagePath for the held order. */
    fun generateCartoonAvatar(imagePath: String) {
        val userInfo = UserModel.getUserInfo() ?: return
        val heldOrder = order.value ?: orderState.value?.data ?: return
        orderState.setLoading()
        viewModelScope.launch(CartoonAvatarErrorHandler(CoroutineExceptionHandler, this)) {
            CartoonAvatarCoroutine(imagePath, this@CartoonAvatarViewModel, userInfo, heldOrder).invoke()
        }
    }

    val freeTrialResult by lazy {
        MutableLiveData<Boolean>()
    }

    fun checkFreeTrial() {
        // Failures are dropped, so freeTrialResult keeps its previous value.
        viewModelScope.launch(CoroutineExceptionHandler { coroutineContext, throwable ->
        }) {
            withContext(Dispatchers.IO) {
                val userInfo = UserModel.getUserInfo() ?: return@withContext
                val freeTrial = ApiHolder.userApi.isFreeTrial(userInfo.id)
                freeTrialResult.postValue(freeTrial)
            }
        }
    }

    val freeTrialState by lazy {
        StateLiveData<Boolean>()
    }

}
