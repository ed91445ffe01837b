/*
 * Handles three buttons on the order payment screen by type. Type 0 behaves like the back key, and
 * type 1 stores VIP_MONTH in the view model's pay type LiveData. Any other type pays according to
 * the pay type currently stored there, so a selection must be made before that button has any
 * effect.
 */
package app.idphoto.listener;

import android.view.View;

import com.priderix.idphoto.ui.activity.OrderPayActivity;
import com.priderix.idphoto.viewmodel.OrderPayViewModel;

import app.photo.model.PayMethod;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPayClickListener implements View.OnClickListener {
    // Selects which order payment button this listener serves.
    public final int type;
    public final OrderPayActivity orderPayActivity;

    public OrderPayClickListener(OrderPayActivity orderPayActivity, int type) {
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
                orderPayActivity.onBackPressed();
                return;
            }
            case 1: {
                OrderPayActivity orderPayActivity2 = this.orderPayActivity;
                int initMarker = OrderPayActivity.initMarker;
                Intrinsics.checkNotNullParameter(orderPayActivity2, "this$0");
                orderPayActivity2.getViewModel().getPayTypeLiveData().setValue(OrderPayViewModel.OrderPayType.VIP_MONTH);
                return;
            }
            default: {
                OrderPayActivity orderPayActivity3 = this.orderPayActivity;
                int initMarker = OrderPayActivity.initMarker;
                Intrinsics.checkNotNullParameter(orderPayActivity3, "this$0");
                OrderPayViewModel.OrderPayType payType = (OrderPayViewModel.OrderPayType) orderPayActivity3.getViewModel().getPayTypeLiveData().getValue();
                // mapping is the pay type's ordinal plus one, or -1 when no type is set. For
                // example, the first declared OrderPayType constant (ordinal 0) gives 1 and calls
                // payFree(). Ordinals 1 and 2 give 2 and 3, set payMethod to WEIXIN and call
                // startPay(). A null value or any later constant returns without paying.
                int mapping;
                if (payType == null) {
                    mapping = -1;
                } else {
                    mapping = payType.ordinal() + 1;
                }
                if (mapping != 1) {
                    if (mapping == 2 || mapping == 3) {
                        orderPayActivity3.payMethod = PayMethod.WEIXIN;
                        orderPayActivity3.startPay();
                        return;
                    }
                    return;
                }
                orderPayActivity3.payFree();
                return;
            }
        }
    }
}
