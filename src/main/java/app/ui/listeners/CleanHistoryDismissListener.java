/*
 * Click handler for CleanHistoryDialog in which type 0 and every other type only dismiss, so the
 * type value does not change the outcome.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.priderix.idphoto.ui.dialog.CleanHistoryDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CleanHistoryDismissListener implements View.OnClickListener {

    public final int type;
    public final CleanHistoryDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DialogFragment dialog = this.dialog;
                int defaultValue = CleanHistoryDialog.defaultValue;
                // The null check throws before dismiss if no dialog was captured.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            default:
                DialogFragment dialog = this.dialog;
                int defaultValue = CleanHistoryDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
        }
    }

    /**
     * Stores the dialog and the branch selector; both fields are final, so neither changes
     * afterwards.
     */
    public CleanHistoryDismissListener(CleanHistoryDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
