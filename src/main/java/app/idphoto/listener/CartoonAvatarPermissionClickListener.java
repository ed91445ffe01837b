/*
 * Serves three buttons of the cartoon avatar screen by type. Type 0 closes the activity. Type 1
 * and every other type both request image read access, but each uses its own explain listener and
 * result handler. On API 33 and later the READ_MEDIA_IMAGES permission is requested, and earlier
 * versions use the STORAGE group, since Android 13 split media reading into separate permissions.
 */
package app.idphoto.listener;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity;

import app.dispatch.MultiActionHandler;
import app.idphoto.repo.PermissionIdHandler;
import kotlin.jvm.internal.Intrinsics;

public final class CartoonAvatarPermissionClickListener implements View.OnClickListener {
    // Selects which cartoon avatar button this listener serves.
    public final int type;
    public final CartoonAvatarActivity cartoonAvatarActivity;

    public CartoonAvatarPermissionClickListener(CartoonAvatarActivity cartoonAvatarActivity, int type) {
        this.type = type;
        this.cartoonAvatarActivity = cartoonAvatarActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Activity activity = this.cartoonAvatarActivity;
                int initMarker = CartoonAvatarActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                CartoonAvatarActivity cartoonAvatarActivity = this.cartoonAvatarActivity;
                int initMarker = CartoonAvatarActivity.initMarker;
                Intrinsics.checkNotNullParameter(cartoonAvatarActivity, "this$0");
                // Type 1 sends the result to CartoonPermissionCallback.
                PermissionUtils.permission(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "STORAGE").explain(PermissionExplainListener.cartoonAvatarExplain).callback(new CartoonPermissionCallback(cartoonAvatarActivity)).request();
                return;
            }
            default: {
                CartoonAvatarActivity cartoonAvatarActivity2 = this.cartoonAvatarActivity;
                int initMarker = CartoonAvatarActivity.initMarker;
                Intrinsics.checkNotNullParameter(cartoonAvatarActivity2, "this$0");
                // The default branch first builds a load action, then wraps it together with the
                // activity in a MultiActionHandler, which receives the permission result.
                CartoonAvatarLoadAction cartoonAvatarLoadAction = new CartoonAvatarLoadAction(cartoonAvatarActivity2);
                PermissionUtils.permission(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "STORAGE").explain(PermissionIdHandler.CARTOON_AVATAR_EXPLAINER).callback(new MultiActionHandler(cartoonAvatarLoadAction, cartoonAvatarActivity2)).request();
                return;
            }
        }
    }
}
