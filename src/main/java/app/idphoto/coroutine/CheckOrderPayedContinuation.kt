/*
 * Wraps one call to the view model's payment check, passing null.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.OrderDetailViewModel

class CheckOrderPayedContinuation(private val viewModel: OrderDetailViewModel) {

    // 恢复挂起中的订单支付检查，参数由续体保存的状态提供
    suspend operator fun invoke() {
        viewModel.checkOrderPayed(null)
    }
}
