/*
 * Click handler for PhotoBlurryReasonPromptDialog. The default type toggles the dialog's
 * shouldPrompt flag and its image without closing; type 0 closes, first running
 * onNotPromptNextTime when the flag is false. The toggle therefore decides what closing reports.
 */
package app.ui.listeners;

import android.view.View;

import com.priderix.idphoto.databinding.DialogPhotoBlurryReasonPromptBinding;
import com.priderix.idphoto.ui.dialog.PhotoBlurryReasonPromptDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoBlurryReasonToggleListener implements View.OnClickListener {

    public final int type;
    public final PhotoBlurryReasonPromptDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                PhotoBlurryReasonPromptDialog dialog = this.dialog;
                int initialValue = PhotoBlurryReasonPromptDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                if (dialog.shouldPrompt) {
                    dialog.dismiss();
                    break;
                }
                // Example: shouldPrompt starts true, the user taps the toggle once so it becomes
                // false, then taps close, and this callback runs before dismiss.
                dialog.onNotPromptNextTime.invoke();
                dialog.dismiss();
                break;
            }
            default: {
                PhotoBlurryReasonPromptDialog dialog = this.dialog;
                int initialValue = PhotoBlurryReasonPromptDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                if (dialog.shouldPrompt) {
                    // The flag and the image change together; each state has its own image
                    // resource.
                    dialog.shouldPrompt = false;
                    // A missing binding throws after the flag has already changed, so the flag and
                    // the image can then differ.
                    DialogPhotoBlurryReasonPromptBinding binding = dialog.binding;
                    if (binding != null) {
                        binding.imageView.setImageResource(2131165496);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    dialog.shouldPrompt = true;
                    DialogPhotoBlurryReasonPromptBinding binding2 = dialog.binding;
                    if (binding2 != null) {
                        binding2.imageView.setImageResource(2131165523);
                        // Each toggle branch ends with break or a throw, so the switch never falls
                        // through.
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
    }

    public PhotoBlurryReasonToggleListener(PhotoBlurryReasonPromptDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
