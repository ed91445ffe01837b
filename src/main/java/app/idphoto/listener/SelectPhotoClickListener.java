/*
 * Handles two controls on the multi-step photo selection screen. classId 0 requests permission to
 * read images and passes the outcome to a ReadPermissionCallback bound to the activity, and any
 * other value closes the activity. The permission choice follows the same API-level rule as the
 * customize preview screen, with a different explain listener.
 */
package app.idphoto.listener;

import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.priderix.idphoto.ui.activity.SelectPhotoMultiStepActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SelectPhotoClickListener implements View.OnClickListener {
    public final int classId;
    public final SelectPhotoMultiStepActivity activity;

    public SelectPhotoClickListener(SelectPhotoMultiStepActivity selectPhotoMultiStepActivity, int i) {
        this.classId = i;
        this.activity = selectPhotoMultiStepActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectPhotoMultiStepActivity selectPhotoMultiStepActivity = this.activity;
        switch (this.classId) {
            case 0: {
                int index = SelectPhotoMultiStepActivity.INDEX;
                Intrinsics.checkNotNullParameter(selectPhotoMultiStepActivity, "this$0");
                // API 33 and above ask for READ_MEDIA_IMAGES, and older levels pass the "STORAGE"
                // group. Nothing is read here, since the callback receives the grant or denial.
                PermissionUtils.permission(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "STORAGE").explain(PermissionExplainListener.selectPhotoExplain).callback(new ReadPermissionCallback(selectPhotoMultiStepActivity)).request();
                return;
            }
            default: {
                int index = SelectPhotoMultiStepActivity.INDEX;
                Intrinsics.checkNotNullParameter(selectPhotoMultiStepActivity, "this$0");
                // Ends only this activity, so the screen below it in the task comes back.
                selectPhotoMultiStepActivity.finish();
                return;
            }
        }
    }
}
