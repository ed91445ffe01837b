/*
 * Observes two LiveData streams of the photo selection screen with one class, chosen by kind. With
 * kind 0 it receives the album list, fills the album adapter and asks the view model to load the
 * first album's photos. With any other kind it receives a StateData and, by the state's ordinal,
 * shows a loading dialog, shows a timed error message, or, on success, adjusts the specification
 * and opens the next screen with the face result as JSON. loadingDialog is shared between these
 * states: it is created in the first and dismissed in the others.
 */
package app.idphoto.listener;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priderix.idphoto.R;
import com.priderix.idphoto.base.BusinessException;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.databinding.ActivitySelectPhotoBinding;
import com.priderix.idphoto.entity.api.IdPhotoFace;
import com.priderix.idphoto.entity.api.IdPhotoFaceJsonAdapter;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.ui.activity.CustomizeSizeActivity;
import com.priderix.idphoto.ui.activity.PhotoEditActivity;
import com.priderix.idphoto.ui.activity.SelectPhotoActivity;
import com.priderix.idphoto.ui.dialog.ImageClipLoadingDialog;
import com.priderix.idphoto.viewmodel.SelectPhotoViewModel;
import com.squareup.moshi.Moshi;

import app.photo.model.PhotoCategory;
import app.json.MoshiHelper;
import app.idphoto.task.HideErrorTask;
import com.priderix.idphoto.entity.photo.AlbumInfo;

import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;

public final class SelectPhotoObserver implements Observer {
    public final SelectPhotoActivity activity;
    public final int kind;

    /**
     * obj's type depends on kind, a List for 0 and a StateData otherwise; the cast throws
     * ClassCastException if the observer was attached to the other kind of LiveData.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SelectPhotoActivity selectPhotoActivity = this.activity;
                List list = (List) obj;
                int albumInit = SelectPhotoActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(selectPhotoActivity, "this$0");
                // mAlbumInfoAdapter must be set before the first list arrives; if it is null, the
                // call throws UninitializedPropertyAccessException.
                BaseQuickAdapter baseQuickAdapter = selectPhotoActivity.mAlbumInfoAdapter;
                if (baseQuickAdapter != null) {
                    // The adapter is given the list even when it is null or empty, but photos are
                    // loaded only when at least one album exists, and always from the first one.
                    baseQuickAdapter.setList(list);
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    SelectPhotoViewModel selectPhotoViewModel = selectPhotoActivity.getViewModel();
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    selectPhotoViewModel.loadPhotos((AlbumInfo) kotlin.collections.CollectionsKt.first(list));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAlbumInfoAdapter");
                throw null;
            default:
                SelectPhotoActivity selectPhotoActivity2 = this.activity;
                StateData stateData = (StateData) obj;
                int stateInit = SelectPhotoActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(selectPhotoActivity2, "this$0");
                // Only ordinals 0, 1 and 2 are handled; any other state is ignored.
                int ordinal = stateData.state.ordinal();
                if (ordinal == 0) {
                    // The dialog is kept in loadingDialog so the error and success branches can
                    // dismiss it later.
                    SelectPhotoAction selectPhotoAction = new SelectPhotoAction(selectPhotoActivity2);
                    ImageClipLoadingDialog imageClipLoadingDialog = new ImageClipLoadingDialog(null, selectPhotoAction);
                    selectPhotoActivity2.loadingDialog = imageClipLoadingDialog;
                    imageClipLoadingDialog.show(selectPhotoActivity2.getSupportFragmentManager(), "LoadingDialog");
                    return;
                } else if (ordinal == 1) {
                    Throwable error = stateData.error;
                    // A cancelled job returns at once, with no message and without dismissing the
                    // loading dialog.
                    if (error instanceof CancellationException) {
                        return;
                    }
                    // A BusinessException's own message is shown as is; any other error shows the
                    // generic face_detect_fail string.
                    if (error instanceof BusinessException) {
                        ActivitySelectPhotoBinding activitySelectPhotoBinding = selectPhotoActivity2.binding;
                        if (activitySelectPhotoBinding != null) {
                            activitySelectPhotoBinding.thirdTextView.setText(error.getMessage());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ActivitySelectPhotoBinding activitySelectPhotoBinding2 = selectPhotoActivity2.binding;
                        if (activitySelectPhotoBinding2 != null) {
                            activitySelectPhotoBinding2.thirdTextView.setText(selectPhotoActivity2.getString(R.string.face_detect_fail));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    ActivitySelectPhotoBinding activitySelectPhotoBinding3 = selectPhotoActivity2.binding;
                    if (activitySelectPhotoBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activitySelectPhotoBinding3.thirdTextView.setVisibility(View.VISIBLE);
                    ActivitySelectPhotoBinding activitySelectPhotoBinding4 = selectPhotoActivity2.binding;
                    if (activitySelectPhotoBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The message hides again 3000 ms later.
                    activitySelectPhotoBinding4.thirdTextView.postDelayed(() -> activitySelectPhotoBinding4.thirdTextView.setVisibility(View.GONE), 3000L);
                    ImageClipLoadingDialog imageClipLoadingDialog2 = selectPhotoActivity2.loadingDialog;
                    // loadingDialog is null if no loading state came first, and isAdded is false
                    // once the dialog has been removed; both checks keep dismiss from running on a
                    // dialog that is not attached.
                    if (imageClipLoadingDialog2 != null && imageClipLoadingDialog2.isAdded()) {
                        imageClipLoadingDialog2.dismiss();
                    }
                    return;
                } else if (ordinal != 2) {
                    return;
                }
                // A success state without data returns early and leaves the loading dialog open.
                IdPhotoFace idPhotoFace = (IdPhotoFace) stateData.data;
                if (idPhotoFace == null) {
                    return;
                }
                IdSpecification idSpecification = selectPhotoActivity2.specification;
                if (idSpecification != null) {
                    PhotoCategory type = idSpecification.type;
                    // For background change and matting, the spec's size is replaced with the
                    // segment size from the face result, with a missing value becoming 0, and dpi
                    // is fixed at 72. For example, segmentWidth 295 and a null segmentHeight give
                    // 295 by 0 at 72 dpi.
                    if (type == PhotoCategory.CHANGE_BACKGROUND || type == PhotoCategory.HUMAN_MATTING) {
                        Integer segmentWidth = idPhotoFace.segmentWidth;
                        int segmentHeightValue = 0;
                        idSpecification.widthPx = segmentWidth != null ? segmentWidth.intValue() : 0;
                        Integer segmentHeight = idPhotoFace.segmentHeight;
                        if (segmentHeight != null) {
                            segmentHeightValue = segmentHeight.intValue();
                        }
                        idSpecification.heightPx = segmentHeightValue;
                        idSpecification.dpi = 72;
                    }
                }
                ImageClipLoadingDialog imageClipLoadingDialog3 = selectPhotoActivity2.loadingDialog;
                if (imageClipLoadingDialog3 != null && imageClipLoadingDialog3.isAdded()) {
                    imageClipLoadingDialog3.dismiss();
                }
                // This is the same object changed above, so the JSON built below carries the
                // segment size.
                IdSpecification idSpecification2 = selectPhotoActivity2.specification;
                if (idSpecification2 == null) {
                    return;
                }
                // For the custom size category, REQUEST_CODE defaults to 0 when absent, so only a
                // caller that passed 1001 gets a result back; any other caller moves on to
                // CustomizeSizeActivity.
                if (idSpecification2.type == PhotoCategory.CUSTOM) {
                    if (selectPhotoActivity2.getIntent().getIntExtra("REQUEST_CODE", 0) != 1001) {
                        Intent intent = new Intent(selectPhotoActivity2, CustomizeSizeActivity.class);
                        MoshiHelper moshiHelper = MoshiHelper.INSTANCE;
                        intent.putExtra("idPhotoFace", new IdPhotoFaceJsonAdapter(MoshiHelper.getMoshi()).toJson(idPhotoFace));
                        intent.putExtra("imageFrom", "select_photo");
                        intent.putExtra("originalImage", selectPhotoActivity2.getParsePhotoViewModel().getSavedImagePath().getValue());
                        selectPhotoActivity2.startActivity(intent);
                        return;
                    }
                    // Returns the face JSON and the saved image path to the caller with result
                    // code -1, which is Activity.RESULT_OK, and closes this screen.
                    Intent intent2 = new Intent();
                    MoshiHelper moshiHelper2 = MoshiHelper.INSTANCE;
                    intent2.putExtra("idPhotoFace", new IdPhotoFaceJsonAdapter(MoshiHelper.getMoshi()).toJson(idPhotoFace));
                    intent2.putExtra("originalImage", selectPhotoActivity2.getParsePhotoViewModel().getSavedImagePath().getValue());
                    selectPhotoActivity2.setResult(-1, intent2);
                    selectPhotoActivity2.finish();
                    return;
                }
                // Every other category opens the editor. photoSource is set to a fixed label
                // before the face is serialized, so the label is part of the JSON.
                Intent intent3 = new Intent(selectPhotoActivity2, PhotoEditActivity.class);
                idPhotoFace.photoSource = "相册";
                MoshiHelper moshiHelper3 = MoshiHelper.INSTANCE;
                intent3.putExtra("idPhotoFace", new IdPhotoFaceJsonAdapter(MoshiHelper.getMoshi()).toJson(idPhotoFace));
                // The specification goes through a new Moshi built here rather than MoshiHelper's
                // shared instance, which is used for the face.
                Moshi moshi = new Moshi.Builder().build();
                intent3.putExtra("idSpecification", moshi.adapter(IdSpecification.class).toJson(idSpecification2));
                intent3.putExtra("originalImage", selectPhotoActivity2.getParsePhotoViewModel().getSavedImagePath().getValue());
                selectPhotoActivity2.startActivity(intent3);
                return;
        }
    }

    /**
     * kind picks the handler in onChanged and must match the LiveData this observer is attached
     * to.
     */
    public SelectPhotoObserver(SelectPhotoActivity selectPhotoActivity, int kind) {
        this.kind = kind;
        this.activity = selectPhotoActivity;
    }
}
