/*
 * Dispatches clicks on the order detail screen by the index given to the constructor. 0 opens the
 * payment screen for the activity's orderId, 1 shows the change-file dialog, and 2 runs
 * OrderDetailRefreshAction behind the activity's permission check. Any other value copies the
 * current order's id to the clipboard.
 */
package app.idphoto.listener;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.priderix.idphoto.R;
import com.priderix.idphoto.entity.dao.Order;
import com.priderix.idphoto.ui.activity.OrderDetailActivity;
import com.priderix.idphoto.ui.activity.OrderPayActivity;
import com.priderix.idphoto.ui.dialog.ChangeFileDialog;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailClickListener implements View.OnClickListener {

    public final int index;
    public final OrderDetailActivity activity;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:{
                OrderDetailActivity activity = this.activity;
                int i = OrderDetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, OrderPayActivity.class);
                // The extra is keyed "orderId", so the payment activity must read the same key.
                intent.putExtra("orderId", activity.orderId);
                activity.startActivity(intent);
                break;
            }
            case 1:{
                FragmentActivity activity = this.activity;
                int i = OrderDetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                new ChangeFileDialog().show(activity.getSupportFragmentManager(), "ChangeFileDialog");
                break;
            }
            case 2:{
                OrderDetailActivity activity = this.activity;
                int i = OrderDetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.runWithPermission(new OrderDetailRefreshAction(activity));
                break;
            }
            default:{
                OrderDetailActivity activity = this.activity;
                int i = OrderDetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Before the first order arrives the LiveData value is null, and the click then
                // copies nothing and shows no toast.
                Order order = activity.getViewModel().getOrderLiveData().getValue();
                if (order != null) {
                    // Copies the decimal text of orderId, then confirms with a short toast.
                    ClipboardUtils.copyText(String.valueOf(order.orderId));
                    ToastUtils.showShort(R.string.copy_success);
                    break;
                } else {
                    break;
                }
            }
        }
    }

    
    public OrderDetailClickListener(OrderDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
