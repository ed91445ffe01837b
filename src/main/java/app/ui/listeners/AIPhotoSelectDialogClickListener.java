/*
 * Click handler for AIPhotoSelectPhotoDialog whose type, fixed at construction, picks the action:
 * 0 only dismisses, and any other value runs the dialog's onTakePhoto callback and then dismisses.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.priderix.idphoto.ui.dialog.AIPhotoSelectPhotoDialog;
import kotlin.jvm.internal.Intrinsics;

public final class AIPhotoSelectDialogClickListener implements View.OnClickListener {

    public final int type;
    public final AIPhotoSelectPhotoDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DialogFragment dialog = this.dialog;
                int defaultSelection = AIPhotoSelectPhotoDialog.DEFAULT_SELECTION;
                // Throws if the captured dialog is null, before anything else happens.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            default:
                AIPhotoSelectPhotoDialog dialog = this.dialog;
                int defaultSelection = AIPhotoSelectPhotoDialog.DEFAULT_SELECTION;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Runs before dismiss, so if the callback throws, the dialog stays open.
                dialog.onTakePhoto.invoke();
                dialog.dismiss();
                break;
        }
    }

    public AIPhotoSelectDialogClickListener(AIPhotoSelectPhotoDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
