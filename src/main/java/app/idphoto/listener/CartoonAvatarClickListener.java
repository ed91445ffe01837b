/*
 * Handles two clicks on the cartoon avatar screen, chosen by type. Type 0 starts avatar generation
 * only for a logged-in user. Without user info it opens LoginDialog; a current VIP generates at
 * once; any other user sees CartoonAvatarHintDialog, built from the view model's VIP flag and
 * price with actions for an ad, a refresh and opening VIP. Any other type requests the CAMERA
 * permission group with a shared explain listener and passes the outcome to
 * CameraPermissionCallback.
 */
package app.idphoto.listener;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.PermissionUtils;
import com.priderix.idphoto.entity.api.IdPhotoUserInfo;
import com.priderix.idphoto.entity.api.PhotoPrice;
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity;
import com.priderix.idphoto.ui.dialog.CartoonAvatarHintDialog;
import com.priderix.idphoto.ui.dialog.LoginDialog;

import app.idphoto.repo.UserModel;
import kotlin.jvm.internal.Intrinsics;

public final class CartoonAvatarClickListener implements View.OnClickListener {
    // Selects which cartoon avatar button this listener serves.
    public final int type;
    public final CartoonAvatarActivity cartoonAvatarActivity;

    public CartoonAvatarClickListener(CartoonAvatarActivity cartoonAvatarActivity, int type) {
        this.type = type;
        this.cartoonAvatarActivity = cartoonAvatarActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CartoonAvatarActivity cartoonAvatarActivity = this.cartoonAvatarActivity;
                int initMarker = CartoonAvatarActivity.initMarker;
                Intrinsics.checkNotNullParameter(cartoonAvatarActivity, "this$0");
                UserModel userModel = UserModel.INSTANCE;
                // A null user info is treated as logged out. The LoginDialog gets a
                // CartoonAvatarRefresh for this activity, and nothing else happens on this click.
                if (UserModel.getUserInfo() == null) {
                    new LoginDialog(new CartoonAvatarRefresh(cartoonAvatarActivity)).show(cartoonAvatarActivity.getSupportFragmentManager(), "LoginDialog");
                    return;
                }
                IdPhotoUserInfo userInfo = UserModel.getUserInfo();
                // isVipNow() picks the fast path: a current VIP skips the hint dialog and calls
                // generateCartoonAvatar() directly.
                if (userInfo != null ? userInfo.isVipNow() : false) {
                    cartoonAvatarActivity.getViewModel().generateCartoonAvatar();
                    return;
                }
                // The inner MutableLiveData may hold no value yet. A null value counts as false,
                // so the dialog always gets a definite flag.
                Boolean bool = (Boolean) ((MutableLiveData) cartoonAvatarActivity.getViewModel().vipStatus.getValue()).getValue();
                if (bool == null) {
                    bool = Boolean.FALSE;
                }
                boolean booleanValue = bool.booleanValue();
                PhotoPrice photoPrice = cartoonAvatarActivity.getViewModel().photoPrice;
                Float price;
                if (photoPrice == null) {
                    price = null;
                } else {
                    price = photoPrice.price;
                }
                // If photoPrice or its price is null, the click does nothing. The hint dialog
                // appears only once the view model holds a price.
                if (price != null) {
                    new CartoonAvatarHintDialog(booleanValue, price.floatValue(), new CartoonShowAdAction(cartoonAvatarActivity), new CartoonAvatarRefreshAction(cartoonAvatarActivity), new CartoonOpenVipAction(cartoonAvatarActivity)).show(cartoonAvatarActivity.getSupportFragmentManager(), "CartoonAvatarHintDialog");
                    return;
                }
                return;
            }
            default: {
                CartoonAvatarActivity cartoonAvatarActivity2 = this.cartoonAvatarActivity;
                int initMarker = CartoonAvatarActivity.initMarker;
                Intrinsics.checkNotNullParameter(cartoonAvatarActivity2, "this$0");
                // CAMERA is a PermissionUtils group name. The explain listener shows its text
                // while the request runs, and CameraPermissionCallback receives the result.
                PermissionUtils.permission("CAMERA").explain(ExplainPermissionListener.cameraExplainListener).callback(new CameraPermissionCallback(cartoonAvatarActivity2)).request();
                return;
            }
        }
    }
}
