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
                // Missing user info or photoPrice ends the call without posting, so orderState
                // stays loading.
                val userInfo = UserModel.getUserInfo() ?: return@withContext
                val userId = userInfo.id
                val photoPriceId = photoPrice?.id ?: return@withContext
                val idSpecification = IdSpecification.cartoonAvatar
                val order = ApiHolder.orderApi.createIdPhotoOrder(
                    IdPhotoOrderDTO(
                        productIds = listOf(photoPriceId), userId = userId
                    )
                )
                // The third argument is true only when the server reports orderState 2.
                val createdOrder = Order(
                    order.orderId,
                    userId,
                    order.orderState == 2,
                    idSpecification,
                    "",
                    0.0f,
                    0.0f,
                    0.0f,
                    System.currentTimeMillis(),
                    null,
                    order.products ?: arrayListOf(),
                    order.payFee,
                    emptyList(),
                    null,
                    "",
                    100,
                    false,
                    portraitBitmap = null,
                    movedPortraitBitmap = null,
                    isPrinted = false
                )
                "createOrder: order = $createdOrder"
                // This runs on the IO dispatcher, so the result is posted rather than set.
                orderState.postSuccess(createdOrder)
            }
        }
    }

    /**
     * Must be set before createCartoonAvatarOrder. Its id is the only product ordered.
     */
    var photoPrice: PhotoPrice? = null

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
