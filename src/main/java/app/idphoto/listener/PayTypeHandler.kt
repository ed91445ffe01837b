/*
 * Payment method callback for the open VIP page. WeChat and Alipay each start the matching view
 * model payment with the order's id, and any other method does nothing.
 */
package app.idphoto.listener

import app.photo.model.PayMethod
import com.alipay.sdk.app.PayTask
import com.priderix.idphoto.entity.api.IdPhotoOrder
import com.priderix.idphoto.ui.activity.OpenVipActivity

/**
 * 开通会员页面选择支付方式后发起支付
 */
 class PayTypeHandler(
    private val activity: OpenVipActivity,
    private val order: IdPhotoOrder):(PayMethod)->Unit{
    override fun invoke(payType: PayMethod) {
        when (payType) {
            PayMethod.WEIXIN -> {
                activity.viewModel.payWithWeixin(order.orderId)
            }

            PayMethod.ALIPAY -> {
                // Each call makes a new Alipay PayTask from this page, because the SDK's PayTask
                // is built around an Activity.
                activity.viewModel.payWithAlipay(order.orderId, PayTask(activity))
            }

            else -> {}
        }
    }
}
