/*
 * Reacts to live data from the PhotoEditActivity view model, and the classId chooses which of five
 * observers this instance acts as. Cases 0 and 2 follow a StateData by its state ordinal. Ordinal
 * 0 shows the loading view, 1 hides it and shows a NoticeDialog, and 2 hides it and uses the
 * result. For case 0 the result is a preview bitmap. For case 2 it is a pair of image paths,
 * packed with the JSON-encoded specification into an Intent for OrderPreviewActivity. Case 1
 * rebuilds the ID photo when the beautify level changes, case 3 puts a bitmap on the sticker view,
 * and the default sets a BackgroundItem as the cut size. Every branch that reaches the activity's
 * binding throws if it has not been assigned yet.
 */
package app.idphoto.listener;

import android.view.View;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import app.json.MoshiHelper;
import com.bumptech.glide.Glide;
import app.photo.model.BackgroundItem;
import app.photo.model.BackgroundStyle;

import com.priderix.beautifier.entity.BeautifyLevel;
import com.priderix.beautifier.entity.BeautifyLevelJsonAdapter;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.databinding.ActivityPhotoEditBinding;
import com.priderix.idphoto.entity.Cloth;
import com.priderix.idphoto.entity.api.IdPhotoFaceJsonAdapter;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.entity.api.IdSpecificationJsonAdapter;
import com.priderix.idphoto.ui.activity.OrderPreviewActivity;
import com.priderix.idphoto.ui.activity.PhotoEditActivity;
import com.priderix.idphoto.ui.dialog.NoticeDialog;
import com.priderix.idphoto.viewmodel.PhotoEditViewModel;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The int given at construction never changes, so each observed LiveData needs its own instance
 * with the matching classId.
 */
public final class PhotoEditLiveDataObserver implements Observer {
    public final int classId;
    public final PhotoEditActivity activity;

    public PhotoEditLiveDataObserver(PhotoEditActivity photoEditActivity, int i) {
        this.classId = i;
        this.activity = photoEditActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Assigned only in case 2's failure branch, and it falls back to an empty string when
        // there is no error or the error has no message.
        String errorMessage;
        PhotoEditActivity photoEditActivity = this.activity;
        switch (this.classId) {
            case 0: {
                StateData stateData = (StateData) obj;
                int index = PhotoEditActivity.INDEX;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                // Branches on the state's declaration position, not its name, so reordering the
                // state enum's constants changes which branch runs.
                int ordinal = stateData.state.ordinal();
                if (ordinal == 0) {
                    ActivityPhotoEditBinding binding = photoEditActivity.binding;
                    if (binding != null) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // throwUninitializedPropertyAccessException always throws, reporting
                        // "binding" as uninitialized, so the following throw is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (ordinal == 1) {
                    ActivityPhotoEditBinding binding = photoEditActivity.binding;
                    if (binding != null) {
                        binding.loadingView.setVisibility(View.GONE);
                        String title = photoEditActivity.getString(com.priderix.idphoto.R.string.can_not_use_this);
                        String message = photoEditActivity.getString(com.priderix.idphoto.R.string.can_not_use_this);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.can_not_use_this)");
                        String confirmText = photoEditActivity.getString(com.priderix.idphoto.R.string.confirm);
                        Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.confirm)");
                        new NoticeDialog(title, message, confirmText, (String) null, false, NoOpAction3.INSTANCE, NoOpAction4.INSTANCE).show(photoEditActivity.getSupportFragmentManager(), "NoticeDialog");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (ordinal == 2) {
                    Bitmap bitmap = (Bitmap) stateData.data;
                    // A success state whose data is null returns at once, and the loading view
                    // keeps whatever visibility it had.
                    if (bitmap != null) {
                        ActivityPhotoEditBinding binding = photoEditActivity.binding;
                        if (binding != null) {
                            binding.loadingView.setVisibility(View.GONE);
                            ActivityPhotoEditBinding previewBinding = photoEditActivity.binding;
                            if (previewBinding != null) {
                                // Glide ties the load to the ivPreview view and shows the bitmap
                                // in it.
                                Glide.with(previewBinding.ivPreview).load(bitmap).into(previewBinding.ivPreview);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                } else {
                    // Ordinals above 2 are ignored.
                    return;
                }
            }
            case 1: {
                // The new level itself is not read. Any change triggers a rebuild from the view
                // model's current state.
                BeautifyLevel beautifyLevel = (BeautifyLevel) obj;
                int index = PhotoEditActivity.INDEX;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                PhotoEditViewModel viewModel = photoEditActivity.getViewModel();
                viewModel.createIdPhotoImage(false);
                return;
            }
            case 2: {
                StateData stateData = (StateData) obj;
                int index = PhotoEditActivity.INDEX;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                int ordinal = stateData.state.ordinal();
                if (ordinal == 0) {
                    ActivityPhotoEditBinding binding = photoEditActivity.binding;
                    if (binding != null) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (ordinal == 1) {
                    ActivityPhotoEditBinding binding = photoEditActivity.binding;
                    if (binding != null) {
                        binding.loadingView.setVisibility(View.GONE);
                        String title = photoEditActivity.getString(com.priderix.idphoto.R.string.can_not_use_this);
                        // Shows the error's own message, not a fixed string, so the dialog text
                        // comes from whatever failed.
                        Throwable error = stateData.error;
                        if (error == null || (errorMessage = error.getMessage()) == null) {
                            errorMessage = "";
                        }
                        String confirmText = photoEditActivity.getString(com.priderix.idphoto.R.string.confirm);
                        Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.confirm)");
                        new NoticeDialog(title, errorMessage, confirmText, (String) null, false, NoOpAction5.INSTANCE, NoOpAction6.INSTANCE).show(photoEditActivity.getSupportFragmentManager(), "NoticeDialog");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (ordinal == 2) {
                    ActivityPhotoEditBinding binding = photoEditActivity.binding;
                    if (binding != null) {
                        binding.loadingView.setVisibility(View.GONE);
                        // The success data is a pair of paths. If the pair or the specification is
                        // null, nothing is launched, but the loading view has already been hidden.
                        kotlin.Pair pair = (kotlin.Pair) stateData.data;
                        if (pair != null) {
                            IdSpecification idSpecification = (IdSpecification) photoEditActivity.getViewModel().getSpecification().getValue();
                            if (idSpecification != null) {
                                Intent intent = new Intent(photoEditActivity, OrderPreviewActivity.class);
                                MoshiHelper moshiHelper = MoshiHelper.INSTANCE;
                                // The specification travels as JSON text from its Moshi adapter,
                                // not as a Parcelable, so the receiving screen gets a String
                                // extra.
                                intent.putExtra("idSpecification", new IdSpecificationJsonAdapter(MoshiHelper.getMoshi()).toJson(idSpecification));
                                // The path of the photo being edited is passed as it is, and it
                                // may be null.
                                intent.putExtra("originalImage", photoEditActivity.getViewModel().photoPath);
                                // the mapping turns the specification type into the branch number below
                                switch (PhotoEditActivity.CategorySwitch.categorySwitchMap[idSpecification.type.ordinal()]) {
                                    case 1:
                                    case 2:
                                    case 3: {
                                        // For branches 1 to 3 the pair is read as (path without
                                        // cloth, path with cloth), and both go to the preview.
                                        String noClothPath = (String) pair.getFirst();
                                        String withClothPath = (String) pair.getSecond();
                                        intent.putExtra("idPhotoFace", new IdPhotoFaceJsonAdapter(MoshiHelper.getMoshi()).toJson(photoEditActivity.getViewModel().face));
                                        // The beautify level, cloth and background colour are read
                                        // from live data at this moment, so the intent carries the
                                        // selections current when the success state arrives.
                                        intent.putExtra("beautifyLevel", new BeautifyLevelJsonAdapter(MoshiHelper.getMoshi()).toJson(photoEditActivity.getViewModel().getBeautifyLevel().getValue()));
                                        intent.putExtra("previewWithClothPath", withClothPath);
                                        intent.putExtra("previewNoClothPath", noClothPath);
                                        Object value = photoEditActivity.getViewModel().getCloth().getValue();
                                        Cloth cloth = (Cloth) value;
                                        // Null when no cloth is chosen, so the extra is present
                                        // but empty.
                                        intent.putExtra("clothImage", cloth == null ? null : cloth.clothPath);
                                        intent.putExtra("bgColor", MoshiHelper.getMoshi().adapter(BackgroundStyle.class).toJson(photoEditActivity.getViewModel().getPhotoColor().getValue()));
                                        // The cast selects the Serializable overload of putExtra
                                        // for the boxed value held in the view model's beautify
                                        // value.
                                        intent.putExtra("clothAdjustValue", (Serializable) photoEditActivity.getViewModel().getBeautifyValue().getValue());
                                        break;
                                    }
                                    case 4: {
                                        // For branch 4 the pair is (matting result without
                                        // background, preview). A null preview path returns
                                        // without launching anything.
                                        String noBgPath = (String) pair.getFirst();
                                        String previewPath = (String) pair.getSecond();
                                        if (previewPath != null) {
                                            intent.putExtra("idPhotoFace", new IdPhotoFaceJsonAdapter(MoshiHelper.getMoshi()).toJson(photoEditActivity.getViewModel().face));
                                            intent.putExtra("humanMattingNoBgPath", noBgPath);
                                            intent.putExtra("previewImagePath", previewPath);
                                            // bgColor is added only when no background image uri
                                            // is set. With an image uri, the intent carries the
                                            // matting paths and face but no colour, and both exits
                                            // still reach startActivity.
                                            if (photoEditActivity.getViewModel().getImageUri().getValue() == null) {
                                                intent.putExtra("bgColor", MoshiHelper.getMoshi().adapter(BackgroundStyle.class).toJson(photoEditActivity.getViewModel().getPhotoColor().getValue()));
                                                break;
                                            }
                                        } else {
                                            return;
                                        }
                                        break;
                                    }
                                    case 5:
                                    case 6: {
                                        // Branches 5 and 6 use only the first path and ignore the
                                        // second element of the pair.
                                        String previewPath = (String) pair.getFirst();
                                        intent.putExtra("previewImagePath", previewPath);
                                        break;
                                    }
                                    default:
                                        // Any other branch number launches the preview with just
                                        // the specification and the original image.
                                        break;
                                }
                                photoEditActivity.startActivity(intent);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            }
            case 3: {
                Bitmap bitmap = (Bitmap) obj;
                int index = PhotoEditActivity.INDEX;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                ActivityPhotoEditBinding binding = photoEditActivity.binding;
                if (binding != null) {
                    // post queues setSticker on contentLayout's message queue, so it runs after
                    // the current callback returns and not inside it. The bitmap is passed through
                    // even if it is null.
                    binding.contentLayout.post(() -> binding.stickerView.setSticker(bitmap));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                BackgroundItem backgroundItem = (BackgroundItem) obj;
                int index = PhotoEditActivity.INDEX;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                // A null item is ignored, and the previous cut size stays.
                if (backgroundItem != null) {
                    ActivityPhotoEditBinding binding = photoEditActivity.binding;
                    if (binding != null) {
                        binding.cutPhotoView.setCutSize(backgroundItem);
                        return;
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
