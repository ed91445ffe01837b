/*
 * Click handler for PaymentDialog. Type 1 selects a payment method and swaps which of two image
 * views is shown, leaving the dialog open; type 0 and every other type run onCancel and then
 * dismiss.
 */
package app.ui.listeners;

import android.view.View;

import com.priderix.idphoto.databinding.DialogPaymentBinding;
import com.priderix.idphoto.ui.dialog.PaymentDialog;

import app.photo.model.PayMethod;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentConfirmListener implements View.OnClickListener {

    public final int type;
    public final PaymentDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                PaymentDialog dialog = this.dialog;
                int initialValue = PaymentDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.onCancel.invoke();
                dialog.dismiss();
                break;
            }
            case 1: {
                PaymentDialog dialog = this.dialog;
                int initialValue = PaymentDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Records the choice that onPay receives when the pay branch of
                // PaymentMethodListener is clicked.
                dialog.selectedPayType = PayMethod.ALIPAY;
                DialogPaymentBinding binding = dialog.binding;
                if (binding != null) {
                    // GONE here and VISIBLE below are the reverse of PaymentMethodListener case 0,
                    // which touches the same two views, so the image shown follows the last
                    // selection.
                    binding.seventhImageView.setVisibility(View.GONE);
                    binding = dialog.binding;
                    // binding is read again and throws UninitializedPropertyAccessException if it
                    // was never assigned; selectedPayType is already set by then.
                    if (binding != null) {
                        binding.secondImageView.setVisibility(View.VISIBLE);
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
                // Same as case 0: the cancel callback runs before dismiss, so if it throws, the
                // dialog stays open.
                dialog.onCancel.invoke();
                dialog.dismiss();
                break;
            }
        }
    }

    public PaymentConfirmListener(PaymentDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
