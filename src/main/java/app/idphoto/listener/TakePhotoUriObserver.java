/*
 * Handles two Uri LiveData streams of TakePhotoActivity, and the kind given at construction
 * chooses between them. Kind 0 shows the uri in the preview image through Glide. Any other kind
 * passes a captured uri on: cartoon-avatar and AI-photo specifications return it to the calling
 * screen. Every other specification loads it in a coroutine tied to the activity's lifecycle.
 */
package app.idphoto.listener;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.priderix.idphoto.databinding.ActivityTakePhotoBinding;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.ui.activity.TakePhotoActivity;
import com.priderix.idphoto.ui.dialog.ImageClipLoadingDialog;

import kotlinx.coroutines.CoroutineExceptionHandler;
import app.photo.model.PhotoCategory;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TakePhotoUriObserver implements Observer {
    /**
     * 0 selects the preview branch; any other value selects the hand-off branch.
     */
    public final int kind;

    public final TakePhotoActivity activity;

    public TakePhotoUriObserver(TakePhotoActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                TakePhotoActivity activity = this.activity;
                Uri uri = (Uri) obj;
                int classInit = TakePhotoActivity.classInit;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(uri);
                ActivityTakePhotoBinding activityTakePhotoBinding = activity.binding;
                if (activityTakePhotoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Glide binds the request to the activity's lifecycle and loads the image into
                // ivPreview, which requires the binding to be initialised.
                requestBuilder.into(activityTakePhotoBinding.ivPreview);
                return;
            }
            default: {
                TakePhotoActivity activity = this.activity;
                Uri uri = (Uri) obj;
                int classInit = TakePhotoActivity.classInit;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null uri or a missing specification ends the call with no effect.
                if (uri != null) {
                    IdSpecification idSpecification = activity.idSpecification;
                    if (idSpecification != null) {
                        // These two categories dismiss the loading dialog if it is attached, put
                        // the uri in the result intent under imageUri and finish the activity.
                        if (idSpecification.type == PhotoCategory.CARTOON_AVATAR || idSpecification.type == PhotoCategory.AI_PHOTO) {
                            ImageClipLoadingDialog imageClipLoadingDialog = activity.loadingDialog;
                            if (imageClipLoadingDialog != null && imageClipLoadingDialog.isAdded()) {
                                imageClipLoadingDialog.dismiss();
                            }
                            Intent intent = new Intent();
                            intent.putExtra("imageUri", uri);
                            activity.setResult(-1, intent);
                            activity.finish();
                            return;
                        }
                        // lifecycleScope is cancelled when the activity is destroyed, which ends
                        // the load. TakePhotoExceptionHandler receives uncaught failures of the
                        // launched coroutine, which runs TakePhotoLoadBitmapCoroutine with the uri
                        // and specification.
                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                        BuildersKt.launch(lifecycleScope, new TakePhotoExceptionHandler(CoroutineExceptionHandler.Key, activity), CoroutineStart.DEFAULT, (scope, continuation) -> new TakePhotoLoadBitmapCoroutine(activity, uri, idSpecification).invoke(continuation));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
