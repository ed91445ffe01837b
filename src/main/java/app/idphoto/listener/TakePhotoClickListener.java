/*
 * Serves two buttons on the take-photo screen by type. Type 0 opens TakePhotosLessonActivity. Any
 * other type requests image read access: READ_MEDIA_IMAGES on API 33 and later, and the STORAGE
 * group before that. The request is explained by the shared takePhotoExplainListener, and a
 * CallbackDispatcher bound to the activity receives the result.
 */
package app.idphoto.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.priderix.idphoto.ui.activity.TakePhotoActivity;
import com.priderix.idphoto.ui.activity.TakePhotosLessonActivity;

import app.dispatch.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class TakePhotoClickListener implements View.OnClickListener {
    // Selects which take-photo button this listener serves.
    public final int type;
    public final TakePhotoActivity takePhotoActivity;

    public TakePhotoClickListener(TakePhotoActivity takePhotoActivity, int type) {
        this.type = type;
        this.takePhotoActivity = takePhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Activity activity = this.takePhotoActivity;
                int initMarker = TakePhotoActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The current activity is not finished, so it stays on the back stack and
                // returning from the lesson comes back here.
                activity.startActivity(new Intent(activity, TakePhotosLessonActivity.class));
                return;
            }
            default: {
                TakePhotoActivity takePhotoActivity = this.takePhotoActivity;
                int initMarker = TakePhotoActivity.initMarker;
                Intrinsics.checkNotNullParameter(takePhotoActivity, "this$0");
                PermissionUtils.permission(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "STORAGE").explain(ExplainPermissionListener.takePhotoExplainListener).callback(new CallbackDispatcher(takePhotoActivity)).request();
                return;
            }
        }
    }
}
