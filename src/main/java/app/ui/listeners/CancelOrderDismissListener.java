/*
 * Click handler for CancelOrderDialog in which type 0 and every other type only dismiss the
 * dialog, so the type value does not change the outcome.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.priderix.idphoto.ui.dialog.CancelOrderDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CancelOrderDismissListener implements View.OnClickListener {

    public final int type;
    public final CancelOrderDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DialogFragment dialog = this.dialog;
                int defaultMode = CancelOrderDialog.DEFAULT_MODE;
                // The null check throws before dismiss if no dialog was captured.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            default:
                DialogFragment dialog = this.dialog;
                int defaultMode = CancelOrderDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
        }
    }

    /**
     * Stores the dialog and the branch selector; both fields are final, so neither changes
     * afterwards.
     */
    public CancelOrderDismissListener(CancelOrderDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
