/*
 * An OnShowListener that, once the dialog appears, sets the text colours of its positive and
 * negative buttons from the colours passed in.
 */
package app.idphoto.observer;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** Colours the positive and the negative button of a two-button server-message dialog once it is shown. */
public final class DualButtonColorShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final int positiveColor;
    public final int negativeColor;

    public DualButtonColorShowListener(AlertDialog dialog, int positiveColor, int negativeColor) {
        this.dialog = dialog;
        this.positiveColor = positiveColor;
        this.negativeColor = negativeColor;
    }

    @Override
    public void onShow(DialogInterface d) {
        // Both buttons are read from the stored dialog, not from the dialog passed to onShow.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(negativeColor);
    }
}
