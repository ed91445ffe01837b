/*
 * Runs the membership purchase: it holds the month and year prices and the chosen product code,
 * asks for an order for the logged-in user, then starts Alipay or WeChat payment for that order.
 * Order progress is posted to orderState and payment progress to payState. Each payment check asks
 * the backend for the order and treats order state 2 as paid, then refreshes user info and marks
 * the order finished. checkWeixinPay reads the order id from orderState, so that must already hold
 * a loaded order.
 */
package com.priderix.idphoto.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.idphoto.coroutine.CoroutineErrorHandler
import app.idphoto.coroutine.RequestOrderTask
import app.idphoto.listener.ErrorPoster
import app.idphoto.order.WxApiHolder
import app.idphoto.repo.AppConfigHolder
import app.idphoto.repo.RefreshUserInfoCoroutine
import app.idphoto.repo.setOrderFinish
import app.idphoto.repo.UserModel
import app.network.ApiHolder
import app.photo.model.PayMethod
import app.json.MoshiHelper as NullUtils
import com.alipay.sdk.app.PayTask
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.api.IdPhotoOrder
import com.priderix.idphoto.entity.api.PhotoPrice
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OpenVipViewModel : ViewModel() {

    // 当前的月会员价格
    val monthPrice: MutableLiveData<PhotoPrice?> by lazy { MutableLiveData<PhotoPrice?>() }

    // 当前的年会员价格
    val yearPrice: MutableLiveData<PhotoPrice?> by lazy { MutableLiveData<PhotoPrice?>() }

    // 会员商品编码
    val productCode: MutableLiveData<String> by lazy { MutableLiveData("id_photo_vip_month") }

    // 订单 liveData
    val orderState: StateLiveData<IdPhotoOrder> by lazy { StateLiveData<IdPhotoOrder>() }

    // 支付状态
    val payState: StateLiveData<Boolean> by lazy { StateLiveData<Boolean>() }

    fun checkWeixinPay() {
        // Any exception thrown in the coroutine becomes an error on payState, so observers leave
        // the loading state.
        val exHandler = object : AbstractCoroutineContextElement(
            CoroutineExceptionHandler
        ), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) =
                payState.setError(exception)
        }
        viewModelScope.launch(exHandler) {
            val orderId = orderState.value?.data?.orderId
            // A null id means orderState holds no loaded order; this is reported as a failed
            // payment.
            if (orderId == null) {
                ErrorPoster.postError("支付失败", payState)
            } else {
                if (checkOrderPayStatus(orderId)) {
                    payState.setSuccess(true)
                } else {
                    ErrorPoster.postError("支付失败", payState)
                }
            }
        }
    }

    fun payWithLoginCheck() {
        val user = UserModel.getUserInfo()
        val productCode = this.productCode.value
        // The block returns Unit so that the elvis branch posts the not-logged-in error only when
        // the helper yields null.
        NullUtils.ifBothNonNull(user, productCode) { _userInfo, _productCode ->
            orderState.setLoading()
            viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler)) {
                RequestOrderTask(this@OpenVipViewModel, _productCode, _userInfo)()
            }
            Unit
        } ?: ErrorPoster.postError("您还未登录", orderState)
    }

    private suspend fun checkOrderPayStatus(orderId: Long): Boolean {
        val checkRet = ApiHolder.orderApi.getOrder(orderId)
        // Only state 2 counts as paid; any other value returns false before user info or order
        // finishing is touched.
        if (checkRet.orderState.toInt() != 2) {
            return false
        }
        // User info is refreshed first so that the user read next is current; with no user, the
        // order is not marked finished but true is still returned.
        withContext(Dispatchers.IO) { RefreshUserInfoCoroutine() }
        UserModel.getUserInfo()?.let { user ->
            withContext(Dispatchers.IO) { setOrderFinish(user.id) }
        }
        return true
    }

    fun launchAlipay(orderId: Long, payTask: PayTask) {
        payState.setLoading()
        val exHandler = object : AbstractCoroutineContextElement(
            CoroutineExceptionHandler
        ), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) =
                payState.setError(exception)
        }
        viewModelScope.launch(exHandler) {
            AppConfigHolder.isPaying = false
            val ret =
                ApiHolder.orderApi.requestPay(orderId, PayMethod.ALIPAY.type)
            // Without an Alipay order string, the coroutine ends here with no payment attempt and
            // no order check.
            val alipayOrder = ret.aliPayOrderInfo ?: return@launch
            withContext(Dispatchers.IO) {
                // payV2 waits for the Alipay flow to return, so it runs on the IO dispatcher; its
                // raw result is only logged, and the backend check below decides success.
                Log.d("OpenVipViewModel", "launchAlipay: rawResult: ${payTask.payV2(alipayOrder, true)}")
            }
            if (checkOrderPayStatus(orderId)) {
                payState.setSuccess(true)
            } else {
                ErrorPoster.postError("支付失败", payState)
            }
        }
    }

    fun launchWeixinPay(orderId: Long) {
        payState.setLoading()
        val exHandler = object : AbstractCoroutineContextElement(
            CoroutineExceptionHandler
        ), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) =
                payState.setError(exception)
        }
        viewModelScope.launch(exHandler) {
            AppConfigHolder.isPaying = false
            // If the response carries no WeChat order, nothing is sent and payState stays loading.
            ApiHolder.orderApi.requestPay(orderId, PayMethod.WEIXIN.type).wxPayOrder?.let {
                val req = PayReq()
                req.appId = it.appId
                req.partnerId = it.partnerId
                req.prepayId = it.prepayId
                req.nonceStr = it.nonceStr
                req.timeStamp = it.timeStamp
                req.packageValue = it.packageValue
                req.sign = it.sign
                // sendReq only hands the request to WeChat; the result arrives later through
                // handlePaySuccess. A null api throws, which the handler turns into a payState
                // error.
                WxApiHolder.api?.sendReq(req)
                    ?: throw RuntimeException("微信SDK未初始化")
            }
        }

    }

    /**
     * Prices come from the cached app config by fixed product ids; a missing config or product
     * posts null.
     */
    fun updatePrices() {
        monthPrice.value =
            AppConfigHolder.appConfig?.products?.find { it.id == "id_photo_vip_month" }
        yearPrice.value =
            AppConfigHolder.appConfig?.products?.find { it.id == "id_photo_vip_year" }
    }

    /** The chosen plan's product code. */
    fun getSelectedProduct() = productCode

    fun payWithWeixin(orderId: Long) = launchWeixinPay(orderId)

    fun payWithAlipay(orderId: Long, payTask: PayTask) = launchAlipay(orderId, payTask)

    /** WeChat reported the payment done: the order state at the backend decides. */
    fun handlePaySuccess() = checkWeixinPay()

    /**
     * Exposes only payment errors; ordering errors go to orderState.
     */
    fun getErrorLiveData() = payState
}
