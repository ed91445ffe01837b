/*
 * Dispatches clicks on the order detail screen by the index given to the constructor. 0 goes back,
 * 1 opens the cancel-order dialog, 2 handles the cartoon avatar button, 3 handles saving the HD
 * photo, and any other value starts a free-payment coroutine. Cases 2 and 3 read the current Order
 * from the view model's LiveData, so they act on the order loaded last. Permission-guarded actions
 * go through the activity's runWithPermission.
 */
package app.idphoto.listener;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.priderix.idphoto.R;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.entity.dao.Order;
import com.priderix.idphoto.entity.dao.OrderGift;
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity;
import com.priderix.idphoto.ui.activity.OrderDetailActivity;
import com.priderix.idphoto.ui.dialog.CancelOrderDialog;
import com.priderix.idphoto.ui.dialog.NoticeDialog;
import com.priderix.idphoto.viewmodel.PaymentViewModel;

import app.idphoto.coroutine.FreePayCoroutine;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class OrderDetailActionListener implements View.OnClickListener {

    public final int index;
    public final OrderDetailActivity activity;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:{
                OrderDetailActivity activity = this.activity;
                int i = OrderDetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            }
            case 1:{
                FragmentActivity activity = this.activity;
                int i = OrderDetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                new CancelOrderDialog().show(activity.getSupportFragmentManager(), "CancelOrderDialog");
                break;
            }
            case 2:{
                OrderDetailActivity activity = this.activity;
                int i = OrderDetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Order value = activity.getViewModel().getOrderLiveData().getValue();
                if (value != null) {
                    // Only an explicit false opens CartoonAvatarActivity. A null flag takes the
                    // same path as true and runs OrderDetailLoadAction under the permission check.
                    // With no order loaded yet, the click does nothing.
                    if (value.isProducedCartoonAvatar == null ? false : !value.isProducedCartoonAvatar) {
                        activity.startActivity(new Intent(activity, CartoonAvatarActivity.class));
                        break;
                    } else {
                        activity.runWithPermission(new OrderDetailLoadAction(activity));
                        break;
                    }
                } else {
                    break;
                }
            }
            case 3:{
                OrderDetailActivity activity = this.activity;
                int i = OrderDetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                IdSpecification idSpecification = activity.idSpecification;
                int giftWidth = 0;
                // A missing specification and a missing gift both count as width 0.
                int i2 = idSpecification == null ? 0 : idSpecification.widthPx;
                Order order = activity.getViewModel().getOrderLiveData().getValue();
                if (order != null) {
                    OrderGift orderGift = order.gift;
                    if (orderGift != null) {
                        giftWidth = orderGift.hdPhotoWidth;
                    }
                }
                // HD saving runs only when the gift's HD width is strictly larger than the
                // specification width. For example, spec 295 px with gift 600 px runs
                // OrderDetailRequestAction, while a 295 px gift, or no gift at all (0), shows the
                // notice instead.
                if (giftWidth <= i2) {
                    String string = activity.getString(R.string.can_not_save_hd_photo);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.can_not_save_hd_photo)");
                    String string2 = activity.getString(R.string.confirm_text);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.confirm_text)");
                    String string3 = activity.getString(R.string.cancel);
                    NoOpAltAction noOpAltAction = NoOpAltAction.INSTANCE;
                    NoOpSecondAction noOpSecondAction = NoOpSecondAction.INSTANCE;
                    // The notice gets no title, the message, confirm and cancel labels, a false
                    // flag and no-op handlers for both buttons, so closing it has no further
                    // effect.
                    new NoticeDialog(null, string, string2, string3, false, noOpAltAction, noOpSecondAction).show(activity.getSupportFragmentManager(), "NoticeDialog");
                } else {
                    activity.runWithPermission(new OrderDetailRequestAction(activity));
                }
                break;
            }
            default:{
                OrderDetailActivity activity = this.activity;
                int i = OrderDetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PaymentViewModel paymentViewModel = activity.getPaymentViewModel();
                // Throws NullPointerException here, before any coroutine is built, if the activity
                // returns no payment view model.
                Objects.requireNonNull(paymentViewModel);
                FreePayCoroutine freePayCoroutine = new FreePayCoroutine(paymentViewModel);
                // Runs in the view model's scope with default start, so it is scheduled at once
                // and cancelled when that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(paymentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> freePayCoroutine.invoke(continuation));
                break;
            }
        }
    }

    
    public OrderDetailActionListener(OrderDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
