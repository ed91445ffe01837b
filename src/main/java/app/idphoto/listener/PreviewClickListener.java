/*
 * Serves two buttons of the preview screen by type. Type 0 finishes the activity. Any other type
 * requests the CAMERA permission group, explained by PermissionIdHandler.PREVIEW_EXPLAINER, with
 * PreviewCameraPermissionCallback handling the result.
 */
package app.idphoto.listener;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.priderix.idphoto.ui.activity.PreviewActivity;

import app.idphoto.repo.PermissionIdHandler;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewClickListener implements View.OnClickListener {
    // Selects which preview button this listener serves.
    public final int type;
    public final PreviewActivity previewActivity;

    public PreviewClickListener(PreviewActivity previewActivity, int type) {
        this.type = type;
        this.previewActivity = previewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Activity activity = this.previewActivity;
                int initMarker = PreviewActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                PreviewActivity previewActivity = this.previewActivity;
                int initMarker = PreviewActivity.initMarker;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                // Nothing here opens the camera directly; the flow continues only through the
                // callback once PermissionUtils reports the outcome of the request.
                PermissionUtils.permission("CAMERA").explain(PermissionIdHandler.PREVIEW_EXPLAINER).callback(new PreviewCameraPermissionCallback(previewActivity)).request();
                return;
            }
        }
    }
}
