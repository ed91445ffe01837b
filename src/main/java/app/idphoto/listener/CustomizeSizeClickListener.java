/*
 * Handles three click actions on the custom size screen, picked by the index given to the
 * constructor. 0 hides the soft keyboard, 1 closes the activity, and any other value requests
 * image read permission and hands the outcome to an ImageDownloader callback bound to the same
 * activity.
 */
package app.idphoto.listener;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.priderix.idphoto.ui.activity.CustomizeSizeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CustomizeSizeClickListener implements View.OnClickListener {

    /**
     * 0 and 1 select the keyboard and close actions; every other value selects the permission
     * request.
     */
    public final int index;
    public final CustomizeSizeActivity activity;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:{
                CustomizeSizeActivity activity = this.activity;
                int i = CustomizeSizeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                KeyboardUtils.hideSoftInput(activity);
                break;
            }
            case 1:{
                Activity activity = this.activity;
                int i = CustomizeSizeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            default:{
                CustomizeSizeActivity activity = this.activity;
                int i = CustomizeSizeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // On API 33 and above the single READ_MEDIA_IMAGES permission is requested, and
                // older versions request the STORAGE group name known to PermissionUtils. The
                // shared customizeSizeExplain listener supplies the explanation step for this
                // request.
                PermissionUtils.permission(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "STORAGE")
                        .explain(PermissionExplainListener.customizeSizeExplain)
                        .callback(new ImageDownloader(activity))
                        .request();
                break;
            }
        }
    }

    
    public CustomizeSizeClickListener(CustomizeSizeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
