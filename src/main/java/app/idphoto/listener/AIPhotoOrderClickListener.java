/*
 * Handles clicks on the AI photo order screen, where a single listener class covers three actions
 * and the mode given at construction picks one. Mode 0 closes the activity, mode 1 opens the
 * cancel-order dialog, and any other mode submits the template currently selected in the
 * activity's adapter.
 */
package app.idphoto.listener;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.priderix.idphoto.entity.api.ImageUrlData;
import com.priderix.idphoto.ui.activity.AIPhotoOrderActivity;
import com.priderix.idphoto.ui.adapter.AIPhotoTemplateAdapter;
import com.priderix.idphoto.ui.dialog.CancelOrderDialog;
import kotlin.jvm.internal.Intrinsics;

public final class AIPhotoOrderClickListener implements View.OnClickListener {
    public final int mode;
    public final AIPhotoOrderActivity activity;

    public AIPhotoOrderClickListener(AIPhotoOrderActivity aIPhotoOrderActivity, int mode) {
        this.mode = mode;
        this.activity = aIPhotoOrderActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each case first makes the Kotlin runtime check that the stored activity is non-null, and
        // it throws if it is null.
        switch (this.mode) {
            case 0: {
                final Activity activity = this.activity;
                int requestCode = AIPhotoOrderActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                final FragmentActivity activity = this.activity;
                int requestCode = AIPhotoOrderActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is attached to the activity's support fragment manager under the tag
                // "CancelOrderDialog", so it can be looked up again by that tag.
                new CancelOrderDialog().show(activity.getSupportFragmentManager(), "CancelOrderDialog");
                return;
            }
            default: {
                AIPhotoOrderActivity activity = this.activity;
                int requestCode = AIPhotoOrderActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AIPhotoTemplateAdapter adapter = activity.getAdapter();
                // The selection is read at click time, not at construction, so a template chosen
                // after the listener was built is the one submitted; the item is cast to
                // ImageUrlData and passed with the activity to a SubmitImageUrlAction that the
                // activity performs.
                ImageUrlData item = (ImageUrlData) adapter.getItem(adapter.selectedPosition);
                activity.performAction(new SubmitImageUrlAction(activity, item));
                return;
            }
        }
    }
}
