/*
 * Handles three buttons of the order preview screen, choosing the action by the type given at
 * construction. Type 0 flips the clothes-change flag, type 1 flips the retouch flag and has the
 * view model recompute clothes and prices, and other types close the screen.
 */
package app.idphoto.listener;

import android.app.Activity;
import android.view.View;

import com.priderix.idphoto.ui.activity.OrderPreviewActivity;
import com.priderix.idphoto.ui.dialog.ToChangeClothesDialog;
import com.priderix.idphoto.viewmodel.OrderPreviewViewModel;

/**
 * Click listener for OrderPreviewActivity: type 0 toggles changing clothes, type 1 toggles retouching,
 * any other type closes the screen.
 */
public final class OrderPreviewClickListener implements View.OnClickListener {

    public final int type;
    public final OrderPreviewActivity activity;

    public OrderPreviewClickListener(OrderPreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                OrderPreviewActivity orderPreviewActivity = this.activity;
                Boolean value = (Boolean) orderPreviewActivity.getOrderPreviewViewModel().getLiveChangeCloth().getValue();
                // A null flag means the state has no value yet, so the click is ignored; type 1
                // does the same.
                if (value != null) {
                    // Turning it on without any selected clothes asks the user to pick some first
                    if (!value.booleanValue() && (orderPreviewActivity.getOrderPreviewViewModel().selectedClothes == null
                            || orderPreviewActivity.getOrderPreviewViewModel().selectedClothes.isEmpty())) {
                        new ToChangeClothesDialog().show(orderPreviewActivity.getSupportFragmentManager(), "ToChangeClothesDialog");
                    } else {
                        // Turning the flag off is always allowed, with or without selected
                        // clothes. Only turning it on needs a selection.
                        orderPreviewActivity.getOrderPreviewViewModel().setChangeCloth(!value.booleanValue());
                    }
                }
                return;
            }
            case 1: {
                OrderPreviewActivity orderPreviewActivity = this.activity;
                Boolean value = (Boolean) orderPreviewActivity.getOrderPreviewViewModel().getLiveRetouch().getValue();
                if (value != null) {
                    OrderPreviewViewModel orderPreviewViewModel = orderPreviewActivity.getOrderPreviewViewModel();
                    boolean retouch = !value.booleanValue();
                    // Unlike type 0, the flag is written straight to the LiveData. The two refresh
                    // calls come after it, so the new value is already in place when they run.
                    orderPreviewViewModel.getLiveRetouch().setValue(Boolean.valueOf(retouch));
                    orderPreviewViewModel.updateSelectedClothes();
                    orderPreviewViewModel.refreshSelectedPrices();
                }
                return;
            }
            default: {
                Activity orderPreviewActivity = this.activity;
                orderPreviewActivity.finish();
                return;
            }
        }
    }
}
