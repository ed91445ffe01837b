/*
 * Handles the buttons of ChangeFileDialog, chosen by type. Type 0 dismisses. Type 1 stores 300 in
 * the dialog's maxSize and restyles the three options so the tapped one differs from the other
 * two, leaving the dialog open. Any other type writes minSize and maxSize into the view model's
 * current Order, recomputes its pixel size, republishes it, starts an update coroutine and
 * dismisses. That branch reads maxSize as the dpi, so whatever value the size handlers stored
 * decides the pixel size.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;

import com.priderix.idphoto.databinding.DialogChangeFileBinding;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.entity.dao.Order;
import com.priderix.idphoto.ui.dialog.ChangeFileDialog;
import com.priderix.idphoto.viewmodel.OrderDetailViewModel;

import app.idphoto.coroutine.UpdateOrderCoroutineKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ChangeFileConfirmListener implements View.OnClickListener {

    public final int type;
    public final ChangeFileDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DialogFragment dialog = this.dialog;
                int defaultValue = ChangeFileDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 1: {
                ChangeFileDialog dialog = this.dialog;
                int defaultValue = ChangeFileDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.maxSize = 300;
                DialogChangeFileBinding binding = dialog.binding;
                if (binding == null) {
                    // binding is read again before each use and throws
                    // UninitializedPropertyAccessException if it was never assigned; the throw
                    // null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.option300Dpi.setBackgroundResource(2131165536);
                binding = dialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.option72Dpi.setBackgroundResource(2131165537);
                binding = dialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.option350Dpi.setBackgroundResource(2131165537);
                binding = dialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The dialog stays open here; only the confirm branch applies the choice to the
                // order.
                binding.descriptionText.setText(dialog.getString(2131755012));
                break;
            }
            default: {
                ChangeFileDialog dialog = this.dialog;
                int defaultValue = ChangeFileDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                OrderDetailViewModel viewModel = dialog.getViewModel();
                int fileSize = dialog.minSize;
                int dpi = dialog.maxSize;
                Order order = (Order) viewModel.getOrderLiveData().getValue();
                // When the LiveData holds no order, nothing is changed or launched, but the dialog
                // is still dismissed.
                if (order != null) {
                    order.fileSize = fileSize;
                    // Example at dpi 300: widthMm 35 gives 35 * 300 / 25.4 = 413.38, which the int
                    // cast cuts to 413; heightMm 45 gives 531.49, cut to 531.
                    IdSpecification idSpecification = order.idSpecification;
                    // millimetres to pixels at the chosen dpi (25.4 mm per inch)
                    idSpecification.widthPx = (int) (idSpecification.widthMm * dpi / 25.4);
                    idSpecification.heightPx = (int) (idSpecification.heightMm * dpi / 25.4);
                    idSpecification.dpi = dpi;
                    // The order was changed in place; setValue still notifies observers when given
                    // the same instance, because LiveData does not compare values.
                    viewModel.getOrderLiveData().setValue(order);
                    viewModel.getOrderLiveData().setValue(order);
                    // Launched in viewModelScope, so the update outlives the dismissed dialog and
                    // is cancelled only when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateOrderCoroutineKt.updateOrderCoroutine(order, continuation));
                }
                dialog.dismiss();
                break;
            }
        }
    }

    public ChangeFileConfirmListener(ChangeFileDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
