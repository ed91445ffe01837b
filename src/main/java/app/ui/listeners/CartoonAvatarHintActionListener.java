/*
 * Click handler for CartoonAvatarHintDialog with three actions picked by type: 0 only dismisses, 1
 * runs onOpenVip, and any other value runs onBuyCartoonAvatar. The last two dismiss after their
 * callback.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.priderix.idphoto.ui.dialog.CartoonAvatarHintDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CartoonAvatarHintActionListener implements View.OnClickListener {

    /**
     * Any value other than 0 and 1, including negatives, falls to the onBuyCartoonAvatar branch.
     */
    public final int type;
    public final CartoonAvatarHintDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DialogFragment dialog = this.dialog;
                int defaultLevel = CartoonAvatarHintDialog.DEFAULT_LEVEL;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 1: {
                CartoonAvatarHintDialog dialog = this.dialog;
                int defaultLevel = CartoonAvatarHintDialog.DEFAULT_LEVEL;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The callback runs first; if it throws, dismiss is skipped and the dialog stays
                // up.
                dialog.onOpenVip.invoke();
                dialog.dismiss();
                break;
            }
            default: {
                CartoonAvatarHintDialog dialog = this.dialog;
                int defaultLevel = CartoonAvatarHintDialog.DEFAULT_LEVEL;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Same order as the other callback branch: the callback first, then dismiss.
                dialog.onBuyCartoonAvatar.invoke();
                dialog.dismiss();
                break;
            }
        }
    }

    public CartoonAvatarHintActionListener(CartoonAvatarHintDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
