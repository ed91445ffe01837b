/*
 * Handles two controls on the customize preview screen. classId 0 closes the activity. Any other
 * value requests permission to read images and passes the outcome to an ActivityCallback bound to
 * the activity. The permission asked for depends on the system API level, so one request call
 * serves old and new Android versions.
 */
package app.idphoto.listener;

import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.priderix.idphoto.ui.activity.CustomizePreviewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CustomizePreviewClickListener implements View.OnClickListener {
    public final int classId;
    public final CustomizePreviewActivity activity;

    public CustomizePreviewClickListener(CustomizePreviewActivity customizePreviewActivity, int i) {
        this.classId = i;
        this.activity = customizePreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        CustomizePreviewActivity customizePreviewActivity = this.activity;
        switch (this.classId) {
            case 0: {
                int index = CustomizePreviewActivity.INDEX;
                Intrinsics.checkNotNullParameter(customizePreviewActivity, "this$0");
                // Ends only this activity, so the screen below it in the task comes back.
                customizePreviewActivity.finish();
                return;
            }
            default: {
                int index = CustomizePreviewActivity.INDEX;
                Intrinsics.checkNotNullParameter(customizePreviewActivity, "this$0");
                // On API 33 and above the single READ_MEDIA_IMAGES permission is requested; below
                // that the "STORAGE" group name is passed instead. The shared storage explain
                // listener supplies the rationale step, and the result arrives in the callback,
                // not here.
                PermissionUtils.permission(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "STORAGE").explain(CameraPermissionListener.storageExplainListener).callback(new ActivityCallback(customizePreviewActivity)).request();
                return;
            }
        }
    }
}
