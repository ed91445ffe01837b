/*
 * Click handler for CommentForPresentDialog. Type 0 dismisses; any other type flips the dialog's
 * promptNextTime flag and shows the image for the new value, leaving the dialog open so the flag
 * can be flipped again.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.priderix.idphoto.databinding.DialogCommentForPresentBinding;
import com.priderix.idphoto.ui.dialog.CommentForPresentDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CommentToggleListener implements View.OnClickListener {

    public final int type;
    public final CommentForPresentDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DialogFragment dialog = this.dialog;
                int defaultValue = CommentForPresentDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();

                break;
            }
            default: {
                CommentForPresentDialog dialog = this.dialog;
                int defaultValue = CommentForPresentDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Toggle example: starting from true, the first tap sets false and the second sets
                // true again, and the image follows each change.
                if (dialog.promptNextTime) {
                    dialog.promptNextTime = false;
                    DialogCommentForPresentBinding binding = dialog.binding;
                    if (binding != null) {
                        // The image is set only after the flag, so a missing binding throws with
                        // the flag already flipped.
                        binding.imageView.setImageResource(2131165527);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Each flag value has its own image resource, so the flag and the picture stay
                    // in step as long as binding exists.
                    dialog.promptNextTime = true;
                    DialogCommentForPresentBinding binding = dialog.binding;
                    if (binding != null) {
                        binding.imageView.setImageResource(2131165526);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                break;
            }
        }
    }

    public CommentToggleListener(CommentForPresentDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
