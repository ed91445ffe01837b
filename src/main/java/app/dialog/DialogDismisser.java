package app.dialog;

import android.app.Dialog;

import com.google.android.gms.common.api.internal.zabw;

/**
 * Reset runs before the isShowing check, so it happens even when the dialog is already closed.
 */
public final class DialogDismisser extends zabw {
    public final DialogHost host;
    public final Dialog dialog;

    // Resets the host's state, then closes the dialog if it is still shown.
    @Override
    public final void a() {
        host.presenter.reset();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public DialogDismisser(DialogHost dialogHost, Dialog dialog) {
        host = dialogHost;
        this.dialog = dialog;
    }
}
