package listener

import android.content.Intent
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.priderix.idphoto.base.livedata.StateData
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.ui.activity.OrderDetailActivity
import com.priderix.idphoto.ui.activity.OrderPayActivity
import com.priderix.idphoto.ui.activity.OrderPreviewActivity
import com.priderix.idphoto.ui.dialog.LoadingDialog

/**
 * Order preview: the state of creating the order. Loading shows the loading dialog, an error
 * toasts its message, a created order becomes the payment's order and opens the pay screen, or,
 * while the free first-order promotion holds, the order detail that offers it.
 */
class OrderPreviewOrderStateObserver(
    private val activity: OrderPreviewActivity,
    private val isFirstOrderPromo: Boolean,
) : Observer<StateData<Order>> {
    override fun onChanged(value: StateData<Order>) {
        activity.loadingDialog?.dismiss()
        activity.loadingDialog = null
        when (value.state) {
            StateData.State.LOADING -> activity.loadingDialog = LoadingDialog().also {
                it.show(activity.supportFragmentManager, "LoadingDialog")
            }

            StateData.State.ERROR -> value.error?.message?.let { ToastUtils.showLong(it) }
            StateData.State.SUCCESS -> {
                val order = value.data ?: return
                activity.paymentViewModel.orderLiveData.value = order
                val target = if (isFirstOrderPromo) OrderDetailActivity::class.java else OrderPayActivity::class.java
                activity.startActivity(Intent(activity, target).putExtra("orderId", order.orderId))
            }
        }
    }
}
