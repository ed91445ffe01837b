/*
 * Reacts to two LiveData streams on the order detail screen, picked by the constructor's action
 * code. Code 0 shows a received Bitmap in the photo view, and any other code turns a StateData
 * into a loading dialog or a toast. The activity's loadingDialog field is shared across emissions,
 * so each new state can dismiss the dialog the previous one opened.
 */
package app.idphoto.listener;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.databinding.ActivityOrderDetailBinding;
import com.priderix.idphoto.ui.activity.OrderDetailActivity;
import com.priderix.idphoto.ui.dialog.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailStateObserver implements Observer {
    public final int action;
    public final OrderDetailActivity activity;

    public OrderDetailStateObserver(OrderDetailActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0:
                OrderDetailActivity activity = this.activity;
                Bitmap it = (Bitmap) obj;
                int i = OrderDetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityOrderDetailBinding binding = activity.binding;
                if (binding != null) {
                    binding.ivPhoto.setImageBitmap(it);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                OrderDetailActivity activity2 = this.activity;
                StateData stateData = (StateData) obj;
                int i2 = OrderDetailActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Any earlier dialog is dismissed on every state, so a loading dialog lasts only
                // until the next emission; the field keeps pointing at it afterwards.
                DialogFragment dialogFragment = activity2.loadingDialog;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                // Behaviour follows the state enum's declaration order: ordinal 0 opens and stores
                // a new dialog, 1 and 2 show a long toast with different string resources, and any
                // other ordinal only dismisses. Reordering that enum changes this mapping.
                int ordinal = stateData.state.ordinal();
                if (ordinal == 0) {
                    LoadingDialog loadingDialog = new LoadingDialog();
                    loadingDialog.show(activity2.getSupportFragmentManager(), "LoadingDialog");
                    activity2.loadingDialog = loadingDialog;
                    return;
                } else if (ordinal == 1) {
                    ToastUtils.make().setGravity(17, 0, 0).setBgColor(Color.parseColor("#80FFB627")).setTextSize(15).setTextColor(Color.parseColor("#FF313131")).setDurationIsLong(true).show(2131755244);
                    return;
                } else if (ordinal != 2) {
                    return;
                } else {
                    ToastUtils.make().setGravity(17, 0, 0).setBgColor(Color.parseColor("#80FFB627")).setTextSize(15).setTextColor(Color.parseColor("#FF313131")).setDurationIsLong(true).show(2131755245);
                    return;
                }
        }
    }
}
