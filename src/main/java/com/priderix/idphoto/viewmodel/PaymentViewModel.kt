/*
 * Pays for the order held in orderLiveData by asking the backend for payment parameters and
 * passing them to the Alipay or WeChat SDK. The Alipay path waits for the SDK on an IO thread and
 * then checks the order with the server. The WeChat path only sends the request, so the payment is
 * checked later through checkWeixinPay. Both checks mark the local order finished once the server
 * reports state 2, then republish it. Each coroutine routes thrown exceptions to payStateLiveData
 * as an error.
 */
package com.priderix.idphoto.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.TimeUtils
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.repo.dao.AppDatabase
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.idphoto.listener.ErrorPoster
import app.photo.model.PayMethod
import app.network.ApiHolder
import app.idphoto.repo.AppConfigHolder
import app.idphoto.repo.DateTimeFormats
import app.idphoto.repo.DeviceInfo
import app.idphoto.repo.SpUtils as PreferencesHolder
import app.idphoto.order.WxApiHolder

class PaymentViewModel : ViewModel() {

    /**
     * Order being paid; it must be set before any pay or check call, otherwise those coroutines
     * return without posting a result.
     */
    val orderLiveData by lazy { MutableLiveData<Order>() }
    /**
     * Success is posted only after the server confirms the order as paid.
     */
    val payStateLiveData by lazy { StateLiveData<Boolean>() }

    /**
     * Used after the WeChat result arrives outside this class; it sets no loading state of its
     * own.
     */
    fun checkWeixinPay() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            payStateLiveData.setError(throwable)
        }) {
            val order = orderLiveData.value ?: return@launch
            val success = checkOrderPayStatus(order)
            if (success) {
                payStateLiveData.setSuccess(true)
                // Reassigns the same mutated instance so observers see the new isFinished and
                // paymentTime values.
                orderLiveData.value = order
            } else {
                ErrorPoster.postError("支付失败", payStateLiveData)
            }
        }
    }

    /**
     * True only for the three listed channels, up to the fixed cutoff time, while the
     * is_first_order preference is absent or true; for example, channel huawei with no stored
     * preference before the cutoff gives true.
     */
    fun isFirstOrderPromo(): Boolean {
        val targetSet = setOf("vivo", "huawei", "oppo")
        if (!targetSet.contains(DeviceInfo.getChannelName())) {
            return false
        }
        val endTimeMills =
            TimeUtils.string2Millis("2025-06-17 15:00:00", DateTimeFormats.dateTimeFormat)
        val nowMills = TimeUtils.getNowMills()
        return nowMills <= endTimeMills && PreferencesHolder.prefs.all.getOrElse("is_first_order") { true } as Boolean
    }

    fun launchAlipay(alipayTask: PayTask) {
        payStateLiveData.setLoading()
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            payStateLiveData.setError(throwable)
        }) {
            val order = orderLiveData.value ?: return@launch

            val orderId = order.orderId

            AppConfigHolder.isPaying = false

            val orderResult = ApiHolder.orderApi.requestPay(orderId, PayMethod.ALIPAY.type)

            // If the server returns no Alipay order info, the coroutine ends without posting
            // success or error.
            val alipayParams = orderResult.aliPayOrderInfo ?: return@launch
            // payV2 blocks until the user leaves the Alipay screen, so it runs off the main
            // thread; its raw result is only logged.
            withContext(Dispatchers.IO) {
                val payResult = alipayTask.payV2(alipayParams, true)
                Log.d("PaymentViewModel", "launchAlipay: rawResult: $payResult")
            }
            // The outcome comes from the server's order state, not from the SDK result.
            val success = checkOrderPayStatus(order)
            if (success) {
                payStateLiveData.setSuccess(true)
                orderLiveData.value = order
            } else {
                ErrorPoster.postError("支付失败", payStateLiveData)
            }
        }
    }

    fun launchWeixinPay() {
        payStateLiveData.setLoading()
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            payStateLiveData.setError(throwable)
        }) {
            val order = orderLiveData.value ?: return@launch

            val orderId = order.orderId

            AppConfigHolder.isPaying = false

            val orderResult = ApiHolder.orderApi.requestPay(orderId, PayMethod.WEIXIN.type)

            // If the server returns no WeChat order, the coroutine ends without posting success or
            // error.
            val wxpayOrder = orderResult.wxPayOrder ?: return@launch

            val payReq = PayReq().apply {
                appId = wxpayOrder.appId
                partnerId = wxpayOrder.partnerId
                prepayId = wxpayOrder.prepayId
                nonceStr = wxpayOrder.nonceStr
                timeStamp = wxpayOrder.timeStamp
                packageValue = wxpayOrder.packageValue
                sign = wxpayOrder.sign
            }
            // The exception reaches the handler above and becomes an error state.
            val wxApi = WxApiHolder.api ?: throw RuntimeException("微信SDK未初始化")
            wxApi.sendReq(payReq)
        }
    }

    /**
     * Only order state 2 counts as paid; it then mutates the passed-in order and saves it, while
     * any other state leaves the local record unchanged.
     */
    private suspend fun checkOrderPayStatus(order: Order): Boolean {
        val updatedOrder = ApiHolder.orderApi.getOrder(order.orderId)
        return if (updatedOrder.orderState.toInt() == 2) {
            // 支付成功
            order.isFinished = true
            order.paymentTime = System.currentTimeMillis()
            AppDatabase.instance.orderDao().updateOrder(order)
            true
        } else {
            false
        }
    }

}
