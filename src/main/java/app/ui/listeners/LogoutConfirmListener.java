/*
 * Click handler for LogoutDialog: type 0 only dismisses, and any other type runs the dialog's
 * onLogout callback and then dismisses.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.priderix.idphoto.ui.dialog.LogoutDialog;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutConfirmListener implements View.OnClickListener {

    /**
     * 0 selects plain dismissal; any other value selects logout.
     */
    public final int type;
    public final LogoutDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DialogFragment dialog = this.dialog;
                int defaultValue = LogoutDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            default:
                LogoutDialog dialog = this.dialog;
                int defaultValue = LogoutDialog.defaultValue;
                // Throws if the captured dialog is null, before any action.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Runs before dismiss, so a callback that throws leaves the dialog open.
                dialog.onLogout.invoke();
                dialog.dismiss();
                break;
        }
    }

    public LogoutConfirmListener(LogoutDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
