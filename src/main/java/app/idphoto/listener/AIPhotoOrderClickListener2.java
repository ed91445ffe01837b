/*
 * Handles clicks on the AI photo order screen, and the classId chooses one of three actions. 0
 * opens the payment screen for the activity's order id. 1 copies the current order's id to the
 * clipboard and shows a toast. Any other value submits the order's portrait result image list
 * through the activity. Case 1 and the default read the order from the view model's live data at
 * click time, so they do nothing while that value is null.
 */
package app.idphoto.listener;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.priderix.idphoto.entity.PortraitTaskResult;
import com.priderix.idphoto.entity.api.ImageUrlData;
import com.priderix.idphoto.entity.dao.Order;
import com.priderix.idphoto.entity.dao.OrderPortraitInfo;
import com.priderix.idphoto.ui.activity.AIPhotoOrderActivity;
import com.priderix.idphoto.ui.activity.OrderPayActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each clickable control gets its own instance, and the int passed to the constructor fixes its
 * branch for the life of the listener.
 */
public final class AIPhotoOrderClickListener2 implements View.OnClickListener {
    public final int classId;
    public final AIPhotoOrderActivity activity;

    public AIPhotoOrderClickListener2(AIPhotoOrderActivity aIPhotoOrderActivity, int i) {
        this.classId = i;
        this.activity = aIPhotoOrderActivity;
    }

    @Override
    public final void onClick(View view) {
        AIPhotoOrderActivity aIPhotoOrderActivity = this.activity;
        switch (this.classId) {
            case 0: {
                int index = AIPhotoOrderActivity.INDEX;
                // Throws at once if the held activity is null, before any Intent is built.
                Intrinsics.checkNotNullParameter(aIPhotoOrderActivity, "this$0");
                Intent intent = new Intent(aIPhotoOrderActivity, OrderPayActivity.class);
                // Uses the activity's orderId field, not the live-data order, so this branch does
                // not depend on the order value having arrived.
                intent.putExtra("orderId", aIPhotoOrderActivity.orderId);
                aIPhotoOrderActivity.startActivity(intent);
                return;
            }
            case 1: {
                int index = AIPhotoOrderActivity.INDEX;
                Intrinsics.checkNotNullParameter(aIPhotoOrderActivity, "this$0");
                // The live-data value is null until an order is posted, and a click in that state
                // has no effect.
                Order order = (Order) aIPhotoOrderActivity.getViewModel().getOrderLiveData().getValue();
                if (order != null) {
                    ClipboardUtils.copyText(String.valueOf(order.orderId));
                    ToastUtils.showShort(com.priderix.idphoto.R.string.copy_success);
                    return;
                }
                return;
            }
            default: {
                int index = AIPhotoOrderActivity.INDEX;
                Intrinsics.checkNotNullParameter(aIPhotoOrderActivity, "this$0");
                Order order = (Order) aIPhotoOrderActivity.getViewModel().getOrderLiveData().getValue();
                List<ImageUrlData> list = null;
                // Walks order, then portrait info, then task result, then target list. Any null
                // link leaves list null, and the click is ignored.
                OrderPortraitInfo orderPortraitInfo = order == null ? null : order.orderPortraitInfo;
                if (orderPortraitInfo != null) {
                    PortraitTaskResult portraitTaskResult = orderPortraitInfo.taskResult;
                    if (portraitTaskResult != null) {
                        list = portraitTaskResult.targetList;
                    }
                }
                if (list != null) {
                    // The list goes to performAction inside a SubmitImageListAction that also
                    // holds the activity.
                    aIPhotoOrderActivity.performAction(new SubmitImageListAction(aIPhotoOrderActivity, list));
                    return;
                }
                return;
            }
        }
    }
}
