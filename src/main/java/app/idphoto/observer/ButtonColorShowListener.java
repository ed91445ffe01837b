package app.idphoto.observer;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Colours the one (positive) button of a server-message dialog once it is shown; which tells the
 * message dialog that built it (0 for state 1001, 1 for state 1004).
 */
public final class ButtonColorShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final int color;
    public final int which;

    public ButtonColorShowListener(AlertDialog dialog, int color, int which) {
        this.dialog = dialog;
        this.color = color;
        this.which = which;
    }

    @Override
    public void onShow(DialogInterface d) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
    }
}
