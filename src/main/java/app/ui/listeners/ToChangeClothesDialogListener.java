/*
 * Click handler for ToChangeClothesDialog in which type 0 and every other type do the same thing:
 * dismiss the dialog, then set changeCloth to false on the OrderPreviewViewModel taken from the
 * dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.priderix.idphoto.ui.dialog.ToChangeClothesDialog;
import com.priderix.idphoto.viewmodel.OrderPreviewViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ToChangeClothesDialogListener implements View.OnClickListener {

    public final int type;
    public final ToChangeClothesDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ToChangeClothesDialog dialog = this.dialog;
                int defaultInt = ToChangeClothesDialog.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The view model update follows dismiss; the cast throws ClassCastException if the
                // value of viewModel is not an OrderPreviewViewModel.
                dialog.dismiss();
                ((OrderPreviewViewModel) dialog.viewModel.getValue()).setChangeCloth(false);
                break;
            }
            default:
                ToChangeClothesDialog dialog = this.dialog;
                int defaultInt = ToChangeClothesDialog.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                ((OrderPreviewViewModel) dialog.viewModel.getValue()).setChangeCloth(false);
                break;
        }
    }

    /**
     * Both fields are final, so each instance keeps its dialog and branch for its whole life.
     */
    public ToChangeClothesDialogListener(ToChangeClothesDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
