/*
 * Serves two LiveData streams of TakePhotoActivity, and the kind given at construction chooses
 * between them. Kind 0 applies an IdSpecification to the capture screen: custom sizes hide the
 * outline and guides, and other types set the preview guideline's aspect ratio. Any other kind
 * follows a face-processing request. It opens an ImageClipLoadingDialog while loading and shows a
 * timed failure hint on errors that are not cancellations. On success it adjusts the activity's
 * specification and opens the size-customising or editing screen, with the face and specification
 * passed as JSON extras. Every binding access requires activity.binding to be initialised first.
 */
package app.idphoto.listener;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.priderix.idphoto.R;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.databinding.ActivityTakePhotoBinding;
import com.priderix.idphoto.entity.api.IdPhotoFace;
import com.priderix.idphoto.entity.api.IdPhotoFaceJsonAdapter;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.ui.activity.CustomizeSizeActivity;
import com.priderix.idphoto.ui.activity.PhotoEditActivity;
import com.priderix.idphoto.ui.activity.TakePhotoActivity;
import com.priderix.idphoto.ui.dialog.ImageClipLoadingDialog;
import com.squareup.moshi.Moshi;

import java.util.concurrent.CancellationException;

import app.json.MoshiHelper;
import app.photo.model.PhotoCategory;
import kotlin.jvm.internal.Intrinsics;

public final class TakePhotoObserver implements Observer {
    /**
     * 0 selects the specification branch; every other value selects the processing-state branch.
     */
    public final int kind;

    public final TakePhotoActivity activity;

    public TakePhotoObserver(TakePhotoActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                TakePhotoActivity activity = this.activity;
                IdSpecification specification = (IdSpecification) obj;

                int classInit = TakePhotoActivity.classInit;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityTakePhotoBinding activityTakePhotoBinding = activity.binding;
                if (activityTakePhotoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityTakePhotoBinding.tvSpecName.setText(specification.name);
                // For CUSTOM, the outline image, its tip and both guides are hidden, and the
                // method returns before any ratio is set.
                if (specification.type == PhotoCategory.CUSTOM) {
                    ActivityTakePhotoBinding activityTakePhotoBinding2 = activity.binding;
                    if (activityTakePhotoBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityTakePhotoBinding2.outlineImage.setVisibility(View.GONE);
                    ActivityTakePhotoBinding activityTakePhotoBinding3 = activity.binding;
                    if (activityTakePhotoBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityTakePhotoBinding3.outlineTip.setVisibility(View.GONE);
                    ActivityTakePhotoBinding activityTakePhotoBinding4 = activity.binding;
                    if (activityTakePhotoBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityTakePhotoBinding4.topGuide.setVisibility(View.GONE);
                    ActivityTakePhotoBinding activityTakePhotoBinding5 = activity.binding;
                    if (activityTakePhotoBinding5 != null) {
                        activityTakePhotoBinding5.bottomGuide.setVisibility(View.GONE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Casting to double before dividing keeps the fraction: 295 wide and 413 high
                // gives about 0.714, whereas int division would give 0.
                double d = (double) specification.widthPx / specification.heightPx;
                Intrinsics.stringPlus("initData: dimenRatio = ", d);
                ConstraintSet constraintSet = new ConstraintSet();
                ActivityTakePhotoBinding activityTakePhotoBinding6 = activity.binding;
                if (activityTakePhotoBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // clone copies the current constraints of clPreview, so only the guideline ratio
                // changes when the set is applied back.
                constraintSet.clone(activityTakePhotoBinding6.clPreview);

                constraintSet.setDimensionRatio(R.id.guideline, String.valueOf(d));
                ActivityTakePhotoBinding activityTakePhotoBinding7 = activity.binding;
                if (activityTakePhotoBinding7 != null) {
                    constraintSet.applyTo(activityTakePhotoBinding7.clPreview);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                TakePhotoActivity activity = this.activity;
                StateData stateData = (StateData) obj;

                int classInit = TakePhotoActivity.classInit;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int ordinal = stateData.state.ordinal();
                // Ordinal 0 creates the dialog with a TakePhotoStartAction for this activity and
                // stores it in activity.loadingDialog, which the error and success paths later
                // dismiss.
                if (ordinal == 0) {
                    TakePhotoStartAction takePhotoStartAction = new TakePhotoStartAction(activity);

                    ImageClipLoadingDialog imageClipLoadingDialog = new ImageClipLoadingDialog(null, takePhotoStartAction);
                    activity.loadingDialog = imageClipLoadingDialog;
                    imageClipLoadingDialog.show(activity.getSupportFragmentManager(), "LoadingDialog");
                    return;
                } else if (ordinal != 2) {
                    // A CancellationException error is ignored entirely: the hint is not shown and
                    // the dialog is left as it is. Other errors show tvFailHint.
                    if (ordinal == 1 && !(stateData.error instanceof CancellationException)) {
                        ActivityTakePhotoBinding activityTakePhotoBinding8 = activity.binding;
                        if (activityTakePhotoBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityTakePhotoBinding8.tvFailHint.setVisibility(View.VISIBLE);
                        ActivityTakePhotoBinding activityTakePhotoBinding9 = activity.binding;
                        if (activityTakePhotoBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // hideFailHint is posted on the hint view to run 3000 ms later, so the
                        // hint disappears after three seconds without further input.
                        activityTakePhotoBinding9.tvFailHint.postDelayed(activity::hideFailHint, 3000L);
                        ImageClipLoadingDialog imageClipLoadingDialog2 = activity.loadingDialog;
                        if (imageClipLoadingDialog2 != null && imageClipLoadingDialog2.isAdded()) {
                            imageClipLoadingDialog2.dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    IdPhotoFace idPhotoFace = (IdPhotoFace) stateData.data;
                    // A success state without face data returns with no further action.
                    if (idPhotoFace != null) {

                        IdSpecification specification2 = activity.idSpecification;
                        // For CHANGE_BACKGROUND and HUMAN_MATTING, the specification's size
                        // becomes the segmented image size, with 0 for a missing dimension, and
                        // dpi is set to 72. This changes the object held in
                        // activity.idSpecification, so the new values reach the editor extras
                        // below.
                        if (specification2 != null && (specification2.type == PhotoCategory.CHANGE_BACKGROUND || specification2.type == PhotoCategory.HUMAN_MATTING)) {
                            specification2.widthPx = idPhotoFace.segmentWidth == null ? 0 : idPhotoFace.segmentWidth.intValue();
                            specification2.heightPx = idPhotoFace.segmentHeight == null ? 0 : idPhotoFace.segmentHeight.intValue();
                            specification2.dpi = 72;
                        }

                        // The dialog is dismissed only if attached, before any screen is started.
                        ImageClipLoadingDialog imageClipLoadingDialog3 = activity.loadingDialog;
                        if (imageClipLoadingDialog3 != null && imageClipLoadingDialog3.isAdded()) {
                            imageClipLoadingDialog3.dismiss();
                        }
                        IdSpecification specification3 = activity.idSpecification;
                        if (specification3 != null) {
                            // CUSTOM opens CustomizeSizeActivity with the face JSON, a take_photo
                            // source marker and the saved image path; no specification extra is
                            // sent.
                            if (specification3.type == PhotoCategory.CUSTOM) {
                                Intent customizeIntent = new Intent(activity, CustomizeSizeActivity.class);

                                Moshi moshi = MoshiHelper.getMoshi();
                                Intent intent = customizeIntent.putExtra("idPhotoFace", new IdPhotoFaceJsonAdapter(moshi).toJson(idPhotoFace)).putExtra("imageFrom", "take_photo").putExtra("originalImage", activity.getPhotoViewModel().getSavedImagePath().getValue());
                                activity.startActivity(intent);
                                return;
                            }
                            Intent editIntent = new Intent(activity, PhotoEditActivity.class);

                            // The face's photoSource is set before serialisation, so the editor
                            // receives it in the JSON.
                            idPhotoFace.photoSource = "拍照";
                            Moshi moshi2 = MoshiHelper.getMoshi();
                            // The face is written through its adapter with the shared Moshi from
                            // MoshiHelper, while the specification is written by a newly built
                            // Moshi instance.
                            Intent intent2 = editIntent.putExtra("idPhotoFace", new IdPhotoFaceJsonAdapter(moshi2).toJson(idPhotoFace)).putExtra("idSpecification", new Moshi.Builder().build().adapter(IdSpecification.class).toJson(specification3)).putExtra("originalImage", activity.getPhotoViewModel().getSavedImagePath().getValue());
                            activity.startActivity(intent2);
                            return;
                        }
                        return;
                    }

                    return;
                }
            }
        }
    }

}
