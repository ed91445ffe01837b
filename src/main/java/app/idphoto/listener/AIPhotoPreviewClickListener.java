/*
 * Routes a click on the AI photo preview screen by the action code fixed in the constructor. Code
 * 0 closes the activity, and every other code opens its photo selection dialog.
 */
package app.idphoto.listener;

import android.app.Activity;
import android.view.View;

import com.priderix.idphoto.ui.activity.AIPhotoPreviewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AIPhotoPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final AIPhotoPreviewActivity activity;

    public AIPhotoPreviewClickListener(AIPhotoPreviewActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any value other than 0 falls to the default branch, so a new button code needs its own
        // case here, not just a new number.
        switch (this.action) {
            case 0:
                Activity activity = this.activity;
                int i = AIPhotoPreviewActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                AIPhotoPreviewActivity activity2 = this.activity;
                int i2 = AIPhotoPreviewActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.showSelectPhotoDialog();
                return;
        }
    }
}
