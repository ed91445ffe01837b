/*
 * Handles three click actions on the photo edit screen, with the mode passed at construction
 * choosing which one runs. Mode 0 closes the activity, mode 1 switches the size area to the
 * normal-size fragment and recolours the two size tabs, and any other mode hides the soft
 * keyboard. The listener reads the activity's binding and its normal-size fragment, so both must
 * be ready before a click arrives.
 */
package app.idphoto.listener;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.priderix.idphoto.R;
import com.priderix.idphoto.databinding.ActivityPhotoEditBinding;
import com.priderix.idphoto.ui.activity.PhotoEditActivity;
import com.priderix.idphoto.ui.fragment.EditNormalSizeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoEditClickListener implements View.OnClickListener {
    public final int mode;
    public final PhotoEditActivity activity;

    public PhotoEditClickListener(PhotoEditActivity photoEditActivity, int mode) {
        this.mode = mode;
        this.activity = photoEditActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each case checks that the activity is non-null first and throws if it is not.
        switch (this.mode) {
            case 0: {
                Activity activity = this.activity;
                int requestCode = PhotoEditActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                PhotoEditActivity activity = this.activity;
                int requestCode = PhotoEditActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityPhotoEditBinding activityPhotoEditBinding = activity.binding;
                if (activityPhotoEditBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The normal-size tab gets the colour used here for the selected tab, and the
                // customize-size tab is set to grey. Both are opaque #AARRGGBB values parsed at
                // every click.
                activityPhotoEditBinding.tvNormalSize.setTextColor(Color.parseColor("#FFEE9D00"));
                ActivityPhotoEditBinding activityPhotoEditBinding2 = activity.binding;
                if (activityPhotoEditBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPhotoEditBinding2.tvCustomizeSize.setTextColor(Color.parseColor("#FF999999"));
                // The normal-size fragment supplied by the activity replaces whatever is in the
                // shared fragment container, so the customize-size fragment shown by the tab
                // listener is swapped out.
                FragmentUtils.replace(activity.getSupportFragmentManager(), activity.getNormalSizeFragment(), R.id.fragment_container);
                return;
            }
            default: {
                PhotoEditActivity activity = this.activity;
                int requestCode = PhotoEditActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only the keyboard is hidden. The focused view and the current fragment stay as
                // they are.
                KeyboardUtils.hideSoftInput(activity);
                return;
            }
        }
    }
}
