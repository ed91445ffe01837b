/*
 * Switches the photo edit screen between its editing panels. Each constructor takes one of four
 * fragment types and stores a mode that tells onClick how to cast the stored fragment. On a click,
 * the listener recolours the tab labels so that only the clicked tab shows the selected colour,
 * then puts its fragment into the shared container. The same fragment instance is reused on every
 * click, and the activity's binding must be assigned before the first click.
 */
package app.idphoto.listener;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.priderix.idphoto.R;
import com.priderix.idphoto.databinding.ActivityPhotoEditBinding;
import com.priderix.idphoto.ui.activity.PhotoEditActivity;
import com.priderix.idphoto.ui.fragment.EditBackgroundFragment;
import com.priderix.idphoto.ui.fragment.EditBeautifyFragment;
import com.priderix.idphoto.ui.fragment.EditChangeClothesFragment;
import com.priderix.idphoto.ui.fragment.EditCustomizeSizeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoEditTabClickListener implements View.OnClickListener {
    public final int mode;
    public final PhotoEditActivity activity;
    /**
     * The fragment is kept as Object, and its real type is implied by the mode, since each
     * constructor pairs one fragment class with one mode; the casts in onClick depend on that
     * pairing.
     */
    public final Object fragment;

    /**
     * Each constructor fixes the mode for its fragment type: background is 1, beautify is 2,
     * change-clothes is 0, and customize-size is 3. A mode cannot be passed in directly.
     */
    public PhotoEditTabClickListener(PhotoEditActivity photoEditActivity, EditBackgroundFragment editBackgroundFragment) {
        this.mode = 1;
        this.activity = photoEditActivity;
        this.fragment = editBackgroundFragment;
    }

    public PhotoEditTabClickListener(PhotoEditActivity photoEditActivity, EditBeautifyFragment editBeautifyFragment) {
        this.mode = 2;
        this.activity = photoEditActivity;
        this.fragment = editBeautifyFragment;
    }

    public PhotoEditTabClickListener(PhotoEditActivity photoEditActivity, EditChangeClothesFragment editChangeClothesFragment) {
        this.mode = 0;
        this.activity = photoEditActivity;
        this.fragment = editChangeClothesFragment;
    }

    public PhotoEditTabClickListener(PhotoEditActivity photoEditActivity, EditCustomizeSizeFragment editCustomizeSizeFragment) {
        this.mode = 3;
        this.activity = photoEditActivity;
        this.fragment = editCustomizeSizeFragment;
    }

    @Override
    public final void onClick(View view) {
        // The mode is never outside 0 to 3, so the default case handles only the customize-size
        // fragment.
        switch (this.mode) {
            case 0: {
                PhotoEditActivity activity = this.activity;
                EditChangeClothesFragment editChangeClothesFragment = (EditChangeClothesFragment) this.fragment;
                int requestCode = PhotoEditActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both the activity and the fragment are checked for null, and either one being
                // null throws before any view changes.
                Intrinsics.checkNotNullParameter(editChangeClothesFragment, "$editChangeClothesFragment");
                ActivityPhotoEditBinding activityPhotoEditBinding = activity.binding;
                if (activityPhotoEditBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The three main tabs are recoloured so that change-clothes takes the selected
                // colour and background and beautify become grey. Cases 1 and 2 do the same for
                // their own tab.
                activityPhotoEditBinding.tvChangeClothes.setTextColor(Color.parseColor("#FFEE9D00"));
                ActivityPhotoEditBinding activityPhotoEditBinding2 = activity.binding;
                if (activityPhotoEditBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPhotoEditBinding2.tvBackground.setTextColor(Color.parseColor("#FF999999"));
                ActivityPhotoEditBinding activityPhotoEditBinding3 = activity.binding;
                if (activityPhotoEditBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPhotoEditBinding3.tvBeautify.setTextColor(Color.parseColor("#FF999999"));
                // FragmentUtils.replace puts this stored instance into the shared container, so
                // the fragment's state carries over between tab switches as far as the fragment
                // manager keeps it.
                FragmentUtils.replace(activity.getSupportFragmentManager(), editChangeClothesFragment, R.id.fragment_container);
                return;
            }
            case 1: {
                PhotoEditActivity activity = this.activity;
                EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment) this.fragment;
                int requestCode = PhotoEditActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(editBackgroundFragment, "$editBackgroundFragment");
                ActivityPhotoEditBinding activityPhotoEditBinding4 = activity.binding;
                if (activityPhotoEditBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPhotoEditBinding4.tvBackground.setTextColor(Color.parseColor("#FFEE9D00"));
                ActivityPhotoEditBinding activityPhotoEditBinding5 = activity.binding;
                if (activityPhotoEditBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPhotoEditBinding5.tvChangeClothes.setTextColor(Color.parseColor("#FF999999"));
                ActivityPhotoEditBinding activityPhotoEditBinding6 = activity.binding;
                if (activityPhotoEditBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPhotoEditBinding6.tvBeautify.setTextColor(Color.parseColor("#FF999999"));
                FragmentUtils.replace(activity.getSupportFragmentManager(), editBackgroundFragment, R.id.fragment_container);
                return;
            }
            case 2: {
                PhotoEditActivity activity = this.activity;
                EditBeautifyFragment editBeautifyFragment = (EditBeautifyFragment) this.fragment;
                int requestCode = PhotoEditActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(editBeautifyFragment, "$editBeautifyFragment");
                ActivityPhotoEditBinding activityPhotoEditBinding7 = activity.binding;
                if (activityPhotoEditBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPhotoEditBinding7.tvBeautify.setTextColor(Color.parseColor("#FFEE9D00"));
                ActivityPhotoEditBinding activityPhotoEditBinding8 = activity.binding;
                if (activityPhotoEditBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPhotoEditBinding8.tvChangeClothes.setTextColor(Color.parseColor("#FF999999"));
                ActivityPhotoEditBinding activityPhotoEditBinding9 = activity.binding;
                if (activityPhotoEditBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPhotoEditBinding9.tvBackground.setTextColor(Color.parseColor("#FF999999"));
                FragmentUtils.replace(activity.getSupportFragmentManager(), editBeautifyFragment, R.id.fragment_container);
                return;
            }
            // The customize-size case recolours only the two size tabs, leaving the
            // change-clothes, background and beautify labels as they were.
            default: {
                PhotoEditActivity activity = this.activity;
                EditCustomizeSizeFragment editCustomizeSizeFragment = (EditCustomizeSizeFragment) this.fragment;
                int requestCode = PhotoEditActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(editCustomizeSizeFragment, "$editCustomizeSizeFragment");
                ActivityPhotoEditBinding activityPhotoEditBinding10 = activity.binding;
                if (activityPhotoEditBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This is the reverse of the normal-size click in PhotoEditClickListener:
                // customize-size takes the selected colour and normal-size turns grey.
                activityPhotoEditBinding10.tvCustomizeSize.setTextColor(Color.parseColor("#FFEE9D00"));
                ActivityPhotoEditBinding activityPhotoEditBinding11 = activity.binding;
                if (activityPhotoEditBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPhotoEditBinding11.tvNormalSize.setTextColor(Color.parseColor("#FF999999"));
                // The customize-size fragment replaces the normal-size fragment, or whatever else
                // currently fills the shared container.
                FragmentUtils.replace(activity.getSupportFragmentManager(), editCustomizeSizeFragment, R.id.fragment_container);
                return;
            }
        }
    }
}
