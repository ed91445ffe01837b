/*
 * Handles the size options of ChangeFileDialog by type. Type 0 stores 350 and type 1 stores 72 in
 * the dialog's maxSize; each gives its own option view one background and the other two options
 * another, then sets a description string. Any other type dismisses. The stored value is what the
 * confirm handler later uses as the dpi for the order, and the dialog stays open after a size is
 * chosen.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.priderix.idphoto.databinding.DialogChangeFileBinding;
import com.priderix.idphoto.ui.dialog.ChangeFileDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeFileSizeListener implements View.OnClickListener {

    public final int type;
    public final ChangeFileDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Cases 0 and 1 have no braces, so their locals share one switch scope and need
            // distinct names such as dialog2.
            case 0:
                ChangeFileDialog dialog = this.dialog;
                int defaultValue = ChangeFileDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Written before any view work, so the choice is kept even if a binding check
                // below throws.
                dialog.maxSize = 350;
                DialogChangeFileBinding binding = dialog.binding;
                // Each nested check reads binding again; a null at any level throws
                // UninitializedPropertyAccessException, leaving maxSize changed but the views
                // possibly only partly updated.
                if (binding != null) {
                    binding.option350Dpi.setBackgroundResource(2131165536);
                    binding = dialog.binding;
                    if (binding != null) {
                        binding.option72Dpi.setBackgroundResource(2131165537);
                        binding = dialog.binding;
                        if (binding != null) {
                            binding.option300Dpi.setBackgroundResource(2131165537);
                            binding = dialog.binding;
                            if (binding != null) {
                                binding.descriptionText.setText(dialog.getString(2131755014));
                                // This break, or the throw in an else branch, ends every path of
                                // the case, so control never falls into case 1.
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                ChangeFileDialog dialog2 = this.dialog;
                int defaultValue2 = ChangeFileDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                // 72 here, against 350 in case 0 and 300 in the confirm handler; with widthMm 35
                // the confirm step gives 35 * 72 / 25.4 = 99.2, stored as 99 pixels.
                dialog2.maxSize = 72;
                DialogChangeFileBinding binding2 = dialog2.binding;
                if (binding2 != null) {
                    binding2.option72Dpi.setBackgroundResource(2131165536);
                    binding2 = dialog2.binding;
                    if (binding2 != null) {
                        binding2.option300Dpi.setBackgroundResource(2131165537);
                        binding2 = dialog2.binding;
                        if (binding2 != null) {
                            binding2.option350Dpi.setBackgroundResource(2131165537);
                            binding2 = dialog2.binding;
                            if (binding2 != null) {
                                // Each option has its own description string, so each case sets
                                // its text after restyling.
                                binding2.descriptionText.setText(dialog2.getString(2131755016));
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Any type other than 0 or 1 only dismisses and leaves maxSize unchanged.
            default:
                DialogFragment dialog4 = this.dialog;
                int defaultValue4 = ChangeFileDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog4, "this$0");
                dialog4.dismiss();
                break;
        }
    }

    public ChangeFileSizeListener(ChangeFileDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
