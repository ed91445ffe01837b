/*
 * Routes a chosen payment method to the cartoon screen's pay view model. ALIPAY launches with a
 * PayTask built on the activity, WEIXIN launches with no argument, and any other method does
 * nothing.
 */
package app.idphoto.listener

import app.photo.model.PayMethod
import com.alipay.sdk.app.PayTask
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity

class CartoonPayTypeHandler(private val activity: CartoonAvatarActivity) :
    Function1<PayMethod, Unit> {
    override fun invoke(payType: PayMethod) {
        when (payType) {
            PayMethod.ALIPAY -> {
                activity.payViewModel.launchAlipay(PayTask(activity))
            }
            PayMethod.WEIXIN -> {
                activity.payViewModel.launchWeixinPay()
            }
            else -> Unit
        }
    }
}
