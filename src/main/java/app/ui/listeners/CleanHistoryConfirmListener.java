/*
 * Click handler for CleanHistoryDialog: type 0 only dismisses, and any other type calls the
 * dialog's cleanCallback when one is set and then dismisses.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.priderix.idphoto.ui.dialog.CleanHistoryDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CleanHistoryConfirmListener implements View.OnClickListener {

    /**
     * 0 picks dismissal only; any other value picks the clean path.
     */
    public final int type;
    public final CleanHistoryDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DialogFragment dialog = this.dialog;
                int defaultValue = CleanHistoryDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            default:
                CleanHistoryDialog dialog = this.dialog;
                int defaultValue = CleanHistoryDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                CleanHistoryDialog.CleanCallback cleanCallback = dialog.cleanCallback;
                // A null callback is skipped, so confirming without one just closes the dialog.
                if (cleanCallback != null) {
                    // Runs before dismiss; if onClean throws, the dialog stays open.
                    cleanCallback.onClean();
                }
                dialog.dismiss();
                break;
        }
    }

    public CleanHistoryConfirmListener(CleanHistoryDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
