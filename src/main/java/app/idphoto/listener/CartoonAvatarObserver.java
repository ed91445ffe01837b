/*
 * Reacts to two LiveData streams of CartoonAvatarActivity, and the kind fixed at construction
 * picks which one this instance handles. Kind 0 turns a boolean payment outcome into either the
 * view model's onPaySucceeded call or an error posted to its pay result. Any other kind handles a
 * load state: it replaces the activity's shared loadingDialog field and shows a loading dialog or
 * one of two toasts, depending on the state ordinal.
 */
package app.idphoto.listener;

import android.graphics.Color;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity;
import com.priderix.idphoto.ui.dialog.LoadingDialog;

import app.idphoto.event.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class CartoonAvatarObserver implements Observer {
    /**
     * 0 selects the payment-result branch; every other value selects the load-state branch.
     */
    public final int kind;

    public final CartoonAvatarActivity activity;

    public CartoonAvatarObserver(CartoonAvatarActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean paySucceeded;
        switch (this.kind) {
            case 0: {
                CartoonAvatarActivity activity = this.activity;
                Resource resource = (Resource) obj;
                int classInit = CartoonAvatarActivity.classInit;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null resource or null content is ignored, so nothing is reported for it.
                if (resource != null && (paySucceeded = (Boolean) resource.getContent()) != null) {
                    boolean booleanValue = paySucceeded.booleanValue();
                    if (booleanValue) {
                        activity.getViewModel().onPaySucceeded();
                        return;
                    }
                    // A false outcome is reported as a failure through the view model's pay
                    // result, with a fixed message.
                    activity.getViewModel().getPayResult().postError(new Throwable("微信支付失败"));
                    return;
                }
                return;
            }
            default: {
                CartoonAvatarActivity activity = this.activity;
                StateData stateData = (StateData) obj;
                int classInit = CartoonAvatarActivity.classInit;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any dialog left from an earlier state is dismissed first, so a new state never
                // leaves the previous dialog on screen.
                DialogFragment dialogFragment = activity.loadingDialog;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }

                // Ordinal 0 opens a new loading dialog and stores it for the next call to dismiss.
                // Ordinals 1 and 2 each show a long toast with its own string resource. Any other
                // ordinal only leaves the dialog dismissed.
                int ordinal = stateData.state.ordinal();
                if (ordinal == 0) {
                    LoadingDialog loadingDialog = new LoadingDialog();
                    loadingDialog.show(activity.getSupportFragmentManager(), "LoadingDialog");
                    activity.loadingDialog = loadingDialog;
                    return;
                } else if (ordinal == 1) {
                    ToastUtils.make().setGravity(17, 0, 0).setBgColor(Color.parseColor("#80FFB627")).setTextSize(15).setTextColor(Color.parseColor("#FF313131")).setDurationIsLong(true).show(2131755410);
                    return;
                } else if (ordinal == 2) {
                    ToastUtils.make().setGravity(17, 0, 0).setBgColor(Color.parseColor("#80FFB627")).setTextSize(15).setTextColor(Color.parseColor("#FF313131")).setDurationIsLong(true).show(2131755411);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
