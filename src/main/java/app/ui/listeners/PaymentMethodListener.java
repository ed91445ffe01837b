/*
 * Click handler for PaymentDialog. Type 0 selects the other payment method and swaps the same two
 * image views the other way, keeping the dialog open; any other type passes the current selection
 * to onPay and dismisses.
 */
package app.ui.listeners;

import android.view.View;

import com.priderix.idphoto.databinding.DialogPaymentBinding;
import com.priderix.idphoto.ui.dialog.PaymentDialog;

import app.photo.model.PayMethod;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodListener implements View.OnClickListener {

    public final int type;
    public final PaymentDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                PaymentDialog dialog = this.dialog;
                int initialValue = PaymentDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Overwrites any earlier choice, so the last method tapped is the one the pay
                // branch sends.
                dialog.selectedPayType = PayMethod.WEIXIN;
                DialogPaymentBinding binding = dialog.binding;
                if (binding != null) {
                    // GONE also removes the view from the layout, unlike INVISIBLE.
                    binding.secondImageView.setVisibility(View.GONE);
                    binding = dialog.binding;
                    if (binding != null) {
                        binding.seventhImageView.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            default: {
                PaymentDialog dialog = this.dialog;
                int initialValue = PaymentDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Sends whatever selectedPayType holds now: either the last method tapped or the
                // dialog's initial value if none was tapped. dismiss follows the callback.
                dialog.onPay.invoke(dialog.selectedPayType);
                dialog.dismiss();
                break;
            }
        }
    }

    public PaymentMethodListener(PaymentDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
