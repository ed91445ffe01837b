/*
 * A single shared listener that dismisses its dialog whichever button was pressed; the private
 * constructor leaves INSTANCE as its only instance.
 */
package app.idphoto.observer;

import android.content.DialogInterface;

/** A server-message button that only closes its dialog. */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public static final ConfirmClickListener INSTANCE = new ConfirmClickListener();

    private ConfirmClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
