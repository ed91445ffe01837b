/*
 * Handles three buttons on the order payment screen by type. Type 0 stores ORDER_PRODUCT and type
 * 1 stores VIP_YEAR in the view model's pay type LiveData. Any other type starts payment for
 * whichever type is stored. It reads the same LiveData as OrderPayClickListener but pays with
 * ALIPAY, and for the first-ordinal type it hands a new PayTask to the payment view model instead
 * of paying free.
 */
package app.idphoto.listener;

import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.priderix.idphoto.ui.activity.OrderPayActivity;
import com.priderix.idphoto.viewmodel.OrderPayViewModel;

import app.photo.model.PayMethod;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPayPayClickListener implements View.OnClickListener {
    // Selects which order payment button this listener serves.
    public final int type;
    public final OrderPayActivity orderPayActivity;

    public OrderPayPayClickListener(OrderPayActivity orderPayActivity, int type) {
        this.type = type;
        this.orderPayActivity = orderPayActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                OrderPayActivity orderPayActivity = this.orderPayActivity;
                int initMarker = OrderPayActivity.initMarker;
                Intrinsics.checkNotNullParameter(orderPayActivity, "this$0");
                orderPayActivity.getViewModel().getPayTypeLiveData().setValue(OrderPayViewModel.OrderPayType.ORDER_PRODUCT);
                return;
            }
            case 1: {
                OrderPayActivity orderPayActivity2 = this.orderPayActivity;
                int initMarker = OrderPayActivity.initMarker;
                Intrinsics.checkNotNullParameter(orderPayActivity2, "this$0");
                orderPayActivity2.getViewModel().getPayTypeLiveData().setValue(OrderPayViewModel.OrderPayType.VIP_YEAR);
                return;
            }
            default: {
                OrderPayActivity orderPayActivity3 = this.orderPayActivity;
                int initMarker = OrderPayActivity.initMarker;
                Intrinsics.checkNotNullParameter(orderPayActivity3, "this$0");
                OrderPayViewModel.OrderPayType payType = (OrderPayViewModel.OrderPayType) orderPayActivity3.getViewModel().getPayTypeLiveData().getValue();
                // As in OrderPayClickListener, mapping is ordinal plus one, or -1 when nothing is
                // selected. Ordinal 0 gives 1 and launches Alipay through a PayTask. Ordinals 1
                // and 2 give 2 and 3 and go through startPay() with ALIPAY. Anything else returns
                // without paying.
                int mapping;
                if (payType == null) {
                    mapping = -1;
                } else {
                    mapping = payType.ordinal() + 1;
                }
                if (mapping != 1) {
                    if (mapping == 2 || mapping == 3) {
                        orderPayActivity3.payMethod = PayMethod.ALIPAY;
                        orderPayActivity3.startPay();
                        return;
                    }
                    return;
                }
                // A fresh PayTask bound to this activity is made on each click and passed to
                // launchAlipay.
                PayTask payTask = new PayTask(orderPayActivity3);
                orderPayActivity3.getPaymentViewModel().launchAlipay(payTask);
                return;
            }
        }
    }
}
