/*
 * Click handler for CancelOrderDialog. Type 0 just dismisses; any other type records the
 * cancellation in the shared OrderFlags flag and in the view model's boolean LiveData, then
 * dismisses.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.priderix.idphoto.ui.dialog.CancelOrderDialog;
import com.priderix.idphoto.viewmodel.OrderDetailViewModel;

import state.OrderFlags;
import kotlin.jvm.internal.Intrinsics;

public final class CancelOrderConfirmListener implements View.OnClickListener {

    public final int type;
    public final CancelOrderDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DialogFragment dialog = this.dialog;
                int defaultMode = CancelOrderDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            default: {
                CancelOrderDialog dialog = this.dialog;
                int defaultMode = CancelOrderDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Set before setValue, which notifies active observers synchronously, so any
                // observer that reads this static flag already sees true.
                OrderFlags.orderCanceled = true;
                // setValue has to run on the main thread, which holds here because click callbacks
                // are dispatched there.
                dialog.getViewModel().getBoolLiveData().setValue(true);
                dialog.dismiss();
                break;
            }
        }
    }

    public CancelOrderConfirmListener(CancelOrderDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
