/*
 * Click handler for CartoonAvatarHintDialog with two actions: type 0 only dismisses, and any other
 * type runs onSeeRewardAd and then dismisses.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.priderix.idphoto.ui.dialog.CartoonAvatarHintDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CartoonAvatarHintDialogClickListener implements View.OnClickListener {

    /**
     * 0 selects plain dismissal; every other value selects the reward-ad path.
     */
    public final int type;
    public final CartoonAvatarHintDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DialogFragment dialog = this.dialog;
                int defaultLevel = CartoonAvatarHintDialog.DEFAULT_LEVEL;
                // Throws when the captured dialog is null, so no branch runs without one.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            default:
                CartoonAvatarHintDialog dialog = this.dialog;
                int defaultLevel = CartoonAvatarHintDialog.DEFAULT_LEVEL;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Runs before dismiss, so a callback that throws leaves the dialog open.
                dialog.onSeeRewardAd.invoke();
                dialog.dismiss();
                break;
        }
    }

    public CartoonAvatarHintDialogClickListener(CartoonAvatarHintDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
