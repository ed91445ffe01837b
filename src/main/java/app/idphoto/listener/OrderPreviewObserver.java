/*
 * Applies order-preview LiveData values to the screen, one instance per source, with the
 * constructor's action picking how the value is read. Action 0 takes an order state and drives a
 * loading dialog and the move to order details. Action 1 fills the fashion background list, and 2
 * and 3 show price text. Any other action switches the first option's check image and background.
 * Every view access goes through the activity's binding field, which must be assigned before
 * values arrive.
 */
package app.idphoto.listener;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.databinding.ActivityOrderPreviewBinding;
import com.priderix.idphoto.entity.api.PhotoPrice;
import com.priderix.idphoto.entity.dao.Order;
import com.priderix.idphoto.ui.activity.OrderDetailActivity;
import com.priderix.idphoto.ui.activity.OrderPreviewActivity;
import com.priderix.idphoto.ui.adapter.FashionBackgroundAdapter;
import com.priderix.idphoto.ui.dialog.LoadingDialog;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPreviewObserver implements Observer {
    /** Selects which observer handler runs. */
    public final int action;
    public final OrderPreviewActivity activity;

    public OrderPreviewObserver(OrderPreviewActivity orderPreviewActivity, int action) {
        this.action = action;
        this.activity = orderPreviewActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int action = this.action;
        // Stays null when the payment view model has no order yet; the success branch then closes
        // other activities but does not navigate.
        Long orderId = null;
        if (action == 0) {
            OrderPreviewActivity this$0 = this.activity;
            StateData stateData = (StateData) obj;
            int defaultIndex = OrderPreviewActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Any loading dialog from an earlier state is dismissed first, so a repeated state
            // never leaves an older dialog on screen; the field still holds the dismissed dialog
            // afterwards.
            DialogFragment dialogFragment = this$0.loadingDialog;
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
            // Ordinal 0 shows a new loading dialog, and ordinal 2 closes every activity except the
            // newest, then opens order details. Any other ordinal only dismisses.
            int ordinal = stateData.state.ordinal();
            if (ordinal != 0) {
                if (ordinal == 2) {
                    // Runs before the order id is read, so even without an order the other
                    // activities are already finished.
                    ActivityUtils.finishAllActivitiesExceptNewest();
                    Order value = this$0.getPaymentViewModel().getOrderLiveData().getValue();
                    if (value != null) {
                        orderId = value.orderId;
                    }
                    if (orderId != null) {
                        long longValue = orderId.longValue();
                        // The order id travels as a long extra under the orderId key, and this
                        // activity finishes right after starting the detail screen.
                        Intent intent = new Intent(this$0, OrderDetailActivity.class);
                        intent.putExtra("orderId", longValue);
                        this$0.startActivity(intent);
                        this$0.finish();
                        return;
                    }
                    return;
                }
                return;
            }
            LoadingDialog loadingDialog = new LoadingDialog();
            loadingDialog.show(this$0.getSupportFragmentManager(), "LoadingDialog");
            // Stored so the next state change can dismiss it.
            this$0.loadingDialog = loadingDialog;
        } else if (action == 1) {
            OrderPreviewActivity this$0 = this.activity;
            List list = (List) obj;
            int defaultIndex = OrderPreviewActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            FashionBackgroundAdapter fashionBackgroundAdapter = this$0.getFashionBackgroundAdapter();
            // The new list replaces the adapter's items.
            fashionBackgroundAdapter.setList(list);
        } else if (action == 2) {
            OrderPreviewActivity this$0 = this.activity;
            PhotoPrice photoPrice = (PhotoPrice) obj;
            int defaultIndex = OrderPreviewActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Null prices are ignored and the previous text stays.
            if (photoPrice != null) {
                ActivityOrderPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    // The price is passed as a Float format argument to the same string resource
                    // used for every price label in these observers.
                    binding.tvFirstOptionPrice.setText(this$0.getString(2131755421, Float.valueOf(photoPrice.price)));
                } else {
                    // Reaching this means binding was never assigned; the Kotlin runtime throws
                    // UninitializedPropertyAccessException naming it.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else if (action == 3) {
            OrderPreviewActivity this$0 = this.activity;
            PhotoPrice photoPrice = (PhotoPrice) obj;
            int defaultIndex = OrderPreviewActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            if (photoPrice != null) {
                ActivityOrderPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    // Name and price are set together from one PhotoPrice, so the summary row
                    // never mixes two prices.
                    binding.tvSelectedPriceName.setText(photoPrice.name);
                    binding = this$0.binding;
                    if (binding != null) {
                        binding.tvSelectedPrice.setText(this$0.getString(2131755421, Float.valueOf(photoPrice.price)));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            OrderPreviewActivity this$0 = this.activity;
            Boolean it = (Boolean) obj;
            int defaultIndex = OrderPreviewActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // A null Boolean fails here with an exception before any view changes.
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // True and false each apply their own pair of image and background resources to the
            // first option, so every update sets both views.
            if (it.booleanValue()) {
                ActivityOrderPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    binding.ivFirstOptionCheck.setImageResource(2131165496);
                    binding = this$0.binding;
                    if (binding != null) {
                        binding.layoutFirstOption.setBackgroundResource(2131165587);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                ActivityOrderPreviewBinding binding = this$0.binding;
                if (binding != null) {
                    binding.ivFirstOptionCheck.setImageResource(2131165495);
                    binding = this$0.binding;
                    if (binding != null) {
                        binding.layoutFirstOption.setBackgroundResource(2131165588);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
