/*
 * More observers for PhotoEditActivity, chosen by classId. Case 0 handles a background style, 1 a
 * cloth choice, 2 a face check result, 3 the source bitmap, and the default a background image
 * uri. Background and cloth changes call the view model's createIdPhotoImage. The exception is the
 * HUMAN_MATTING category, where the style is drawn straight into ivBackground as a grid, a solid
 * colour or a top-to-bottom gradient. A failed face check, when no processing is in progress,
 * shows InvalidImageHintDialog and launches a report coroutine on UserBehaviorReporter's scope.
 */
package app.idphoto.listener;

import android.view.View;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.idphoto.repo.FaceQualityReportCoroutine;
import app.idphoto.repo.InvalidPhotoReportCoroutine;
import app.idphoto.repo.UserBehaviorReporter;
import app.photo.model.BackgroundStyle;
import app.photo.model.FaceCheckResult;
import app.photo.model.PhotoCategory;

import com.priderix.idphoto.databinding.ActivityPhotoEditBinding;
import com.priderix.idphoto.entity.Cloth;
import com.priderix.idphoto.entity.api.IdPhotoFace;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.ui.activity.PhotoEditActivity;
import com.priderix.idphoto.ui.dialog.InvalidImageHintDialog;
import com.priderix.idphoto.viewmodel.PhotoEditViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PhotoEditObserver implements Observer {
    public final int classId;
    public final PhotoEditActivity activity;

    public PhotoEditObserver(PhotoEditActivity photoEditActivity, int i) {
        this.classId = i;
        this.activity = photoEditActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PhotoEditActivity photoEditActivity = this.activity;
        switch (this.classId) {
            case 0: {
                BackgroundStyle backgroundStyle = (BackgroundStyle) obj;
                int index = PhotoEditActivity.INDEX;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                // Without a specification this branch does nothing, with no rebuild and no
                // background change.
                IdSpecification idSpecification = (IdSpecification) photoEditActivity.getViewModel().getSpecification().getValue();
                if (idSpecification != null) {
                    if (idSpecification.type != PhotoCategory.HUMAN_MATTING) {
                        PhotoEditViewModel viewModel = photoEditActivity.getViewModel();
                        viewModel.createIdPhotoImage(false);
                        return;
                    }
                    // On the HUMAN_MATTING path a null style throws a NullPointerException here.
                    Intrinsics.checkNotNullExpressionValue(backgroundStyle, "it");
                    // TRANSPARENT is tested first by identity. Any other style whose type is
                    // "solid" becomes a flat colour, and every remaining type becomes a two-colour
                    // gradient.
                    if (backgroundStyle == BackgroundStyle.TRANSPARENT) {
                        ActivityPhotoEditBinding binding = photoEditActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.ivBackground.setImageResource(com.priderix.idphoto.R.drawable.ic_grid_bg);
                    } else if (Intrinsics.areEqual(backgroundStyle.getType(), "solid")) {
                        // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                        // IllegalArgumentException for a string it cannot parse.
                        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(backgroundStyle.getStartColor()));
                        ActivityPhotoEditBinding binding = photoEditActivity.binding;
                        if (binding != null) {
                            binding.ivBackground.setImageDrawable(colorDrawable);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                        // Colours are stored start first, then end, so with TOP_BOTTOM the start
                        // colour is at the top. For example, start "#FFFFFF" and end "#000000"
                        // give colors {-1, -16777216}, white fading to black downward.
                        Collection collection = kotlin.collections.CollectionsKt.listOf(new Integer[]{Color.parseColor(backgroundStyle.getStartColor()), Color.parseColor(backgroundStyle.getEndColor())});
                        int[] colors = new int[collection.size()];
                        int position = 0;
                        Iterator iterator = collection.iterator();
                        while (iterator.hasNext()) {
                            colors[position] = ((Number) iterator.next()).intValue();
                            position++;
                        }
                        gradientDrawable.setColors(colors);
                        ActivityPhotoEditBinding binding = photoEditActivity.binding;
                        if (binding != null) {
                            binding.ivBackground.setImageDrawable(gradientDrawable);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                return;
            }
            case 1: {
                Cloth cloth = (Cloth) obj;
                int index = PhotoEditActivity.INDEX;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                // unit records whether the cloth branch ran. It stays null for a null cloth, which
                // selects the hide path below.
                kotlin.Unit unit = null;
                if (cloth != null) {
                    ActivityPhotoEditBinding binding = photoEditActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.clothAdjustView.setVisibility(View.VISIBLE);
                    // Choosing a cloth resets the adjust value to 0 and sets the adjust view's
                    // arrows to match, so each new cloth starts unadjusted.
                    photoEditActivity.getViewModel().getBeautifyValue().setValue(0);
                    ActivityPhotoEditBinding adjustBinding = photoEditActivity.binding;
                    if (adjustBinding != null) {
                        adjustBinding.clothAdjustView.updateArrowState(0);
                        unit = kotlin.Unit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (unit == null) {
                    ActivityPhotoEditBinding binding = photoEditActivity.binding;
                    if (binding != null) {
                        binding.clothAdjustView.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The rebuild runs whether a cloth was chosen or cleared.
                PhotoEditViewModel viewModel = photoEditActivity.getViewModel();
                viewModel.createIdPhotoImage(false);
                return;
            }
            case 2: {
                FaceCheckResult faceCheckResult = (FaceCheckResult) obj;
                int index = PhotoEditActivity.INDEX;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                Intrinsics.stringPlus("liveImageValidResult : _imageValidResult = ", faceCheckResult);
                // Null and OK results show no dialog and send no report.
                if (faceCheckResult != null && faceCheckResult != FaceCheckResult.OK) {
                    Boolean bool = (Boolean) photoEditActivity.getViewModel().getProcessingFlag().getValue();
                    // While the processing flag is true, check failures are not shown. A null flag
                    // counts as not processing.
                    if (bool == null || !bool.booleanValue()) {
                        String reasonText;
                        if (faceCheckResult == FaceCheckResult.PHOTO_CLARITY_LOW) {
                            // For low clarity, the face's own quality warning is preferred, with
                            // the result's general reason text as the fallback.
                            IdPhotoFace face = photoEditActivity.getViewModel().face;
                            reasonText = face == null ? null : face.qualityWarning;
                            if (reasonText == null) {
                                reasonText = faceCheckResult.getReasonText();
                            }
                        } else {
                            reasonText = faceCheckResult.getReasonText();
                        }
                        // Both dialog actions hold the activity, so whichever the user picks can
                        // act on this screen.
                        app.idphoto.listener.PhotoEditFinishAction verificationAction = new PhotoEditFinishAction(photoEditActivity);
                        app.idphoto.listener.PhotoEditShowLoadingAction reloadAction = new PhotoEditShowLoadingAction(photoEditActivity);
                        InvalidImageHintDialog invalidImageHintDialog = new InvalidImageHintDialog(reasonText, verificationAction, reloadAction);
                        FragmentManager supportFragmentManager = photoEditActivity.getSupportFragmentManager();
                        invalidImageHintDialog.show(supportFragmentManager, "InvalidImageHintDialog");
                        // At most one report is sent. Low clarity reports the face when one
                        // exists, and other failures report the reason text with the photo path
                        // when a path exists. If that data is missing, the dialog is still shown
                        // and only the report is skipped.
                        if (faceCheckResult == FaceCheckResult.PHOTO_CLARITY_LOW) {
                            IdPhotoFace idPhotoFace = photoEditActivity.getViewModel().face;
                            if (idPhotoFace != null) {
                                UserBehaviorReporter unused = UserBehaviorReporter.INSTANCE;
                                // launch does not wait for the report. It runs on the reporter's
                                // own scope, and its result is not used here.
                                BuildersKt.launch(UserBehaviorReporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FaceQualityReportCoroutine(idPhotoFace).report(continuation));
                                return;
                            }
                            return;
                        }
                        String photoPath = photoEditActivity.getViewModel().photoPath;
                        if (photoPath != null) {
                            UserBehaviorReporter unused = UserBehaviorReporter.INSTANCE;
                            String reportReason = faceCheckResult.getReasonText();
                            BuildersKt.launch(UserBehaviorReporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new InvalidPhotoReportCoroutine(reportReason, photoPath).report(continuation));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                Bitmap bitmap = (Bitmap) obj;
                int index = PhotoEditActivity.INDEX;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                if (bitmap != null) {
                    ActivityPhotoEditBinding binding = photoEditActivity.binding;
                    if (binding != null) {
                        // A null bitmap is ignored, so the cut view keeps its current photo.
                        binding.cutPhotoView.setPhotoBitmap(bitmap);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            default: {
                Uri uri = (Uri) obj;
                int index = PhotoEditActivity.INDEX;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                if (uri != null) {
                    ActivityPhotoEditBinding binding = photoEditActivity.binding;
                    if (binding != null) {
                        // centerCrop scales the image to fill ivBackground and cuts off what
                        // overflows.
                        RequestBuilder<Drawable> transformedRequest = Glide.with(binding.ivBackground).load(uri).centerCrop();
                        ActivityPhotoEditBinding targetBinding = photoEditActivity.binding;
                        if (targetBinding != null) {
                            transformedRequest.into(targetBinding.ivBackground);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
