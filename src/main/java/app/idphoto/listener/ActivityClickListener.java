/*
 * Routes the click handling of twenty different screens through one View.OnClickListener. Each
 * constructor overload stores its receiver in target and a matching number in kind; the receiver
 * is an activity, dialog, fragment or custom view. onClick switches on kind, casts target back to
 * that type and runs that screen's action. Most actions close something with finish or dismiss;
 * others toggle list visibility, request album permission, open the photo editor or start a
 * background load, hide the keyboard, or forward to a callback held by the receiver. The two final
 * fields are the only state, so one instance always performs the same action.
 */
package app.idphoto.listener;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.photo.model.PhotoCategory;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.json.MoshiHelper;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.priderix.idphoto.databinding.ActivitySelectPhotoBinding;
import com.priderix.idphoto.databinding.FragmentEditBackgroundBinding;
import com.priderix.idphoto.databinding.FragmentEditCustomizeSizeBinding;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.entity.api.IdSpecificationJsonAdapter;
import com.priderix.idphoto.ui.activity.AIPhotoCategoryActivity;
import com.priderix.idphoto.ui.activity.AIPhotoLoadingActivity;
import com.priderix.idphoto.ui.activity.HotIdSpecActivity;
import com.priderix.idphoto.ui.activity.ImageClipActivity;
import com.priderix.idphoto.ui.activity.OpenVipActivity;
import com.priderix.idphoto.ui.activity.PhotoEditActivity;
import com.priderix.idphoto.ui.activity.PreviewActivity;
import com.priderix.idphoto.ui.activity.SelectPhotoActivity;
import com.priderix.idphoto.ui.activity.SelectPhotoMultiStepActivity;
import com.priderix.idphoto.ui.dialog.AppUpdateDialog;
import com.priderix.idphoto.ui.dialog.AttentionDialog;
import com.priderix.idphoto.ui.dialog.CommentForPresentDialog;
import com.priderix.idphoto.ui.dialog.FamilyProductGuideDialog;
import com.priderix.idphoto.ui.dialog.HdIdPhotoPromptDialog;
import com.priderix.idphoto.ui.dialog.NoticeDialog;
import com.priderix.idphoto.ui.dialog.OnlineServiceDialog;
import com.priderix.idphoto.ui.dialog.OpenVipDialog;
import com.priderix.idphoto.ui.dialog.ServiceAgreementDialog;
import com.priderix.idphoto.ui.dialog.WarmPromptDialog;
import com.priderix.idphoto.ui.fragment.EditBackgroundFragment;
import com.priderix.idphoto.ui.fragment.EditCustomizeSizeFragment;
import com.priderix.idphoto.ui.view.ClothAdjustView;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Branch selector set by the constructor to a value from 0 to 19; onClick has explicit cases
     * for 0 to 18, and 19 reaches the default branch.
     */
    public final int kind;
    /**
     * Held as Object so one field can carry any of the twenty receiver types. Each branch's cast
     * holds only because the constructor that stored this object also chose kind, so a kind number
     * and its case must change together.
     */
    public final Object target;

    /**
     * The clicked view v is never read; the action depends only on kind and target, so one
     * instance can be attached to several views and acts the same for each.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Cases 0, 2 and 3 are back buttons that only finish their activity.
                AIPhotoCategoryActivity aIPhotoCategoryActivity = (AIPhotoCategoryActivity) this.target;
                int categoryInit = AIPhotoCategoryActivity.CLASS_INIT;
                // Each branch repeats this check before using its receiver; a null target throws
                // NullPointerException with this$0 in the message.
                Intrinsics.checkNotNullParameter(aIPhotoCategoryActivity, "this$0");
                aIPhotoCategoryActivity.finish();
                return;
            case 1:
                AIPhotoLoadingActivity aIPhotoLoadingActivity = (AIPhotoLoadingActivity) this.target;
                int loadingInit = AIPhotoLoadingActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(aIPhotoLoadingActivity, "this$0");
                // Unlike the back buttons, this does not call finish itself; what closing means
                // here is left to the activity's onCloseClick.
                aIPhotoLoadingActivity.onCloseClick();
                return;
            case 2:
                HotIdSpecActivity hotIdSpecActivity = (HotIdSpecActivity) this.target;
                int hotSpecInit = HotIdSpecActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(hotIdSpecActivity, "this$0");
                hotIdSpecActivity.finish();
                return;
            case 3:
                ImageClipActivity imageClipActivity = (ImageClipActivity) this.target;
                int imageClipInit = ImageClipActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(imageClipActivity, "this$0");
                imageClipActivity.finish();
                return;
            case 4:
                final PreviewActivity previewActivity = (PreviewActivity) this.target;
                int previewInit = PreviewActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                // API 33 and newer ask for READ_MEDIA_IMAGES; older releases pass the utility
                // library's STORAGE group name, so an API 32 device builds the one-element array
                // {STORAGE}.
                String[] permissions = {Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "STORAGE"};
                // The rationale listener and the result callback bound to this PreviewActivity are
                // attached before request() starts the prompt; the outcome is handled by
                // PreviewAlbumPermissionCallback, not in this method.
                final PermissionUtils permission = PermissionUtils.permission(permissions);
                permission.explain(CameraPermissionListener.albumExplainListener);
                permission.callback(new PreviewAlbumPermissionCallback(previewActivity));
                permission.request();
                return;
            case 5:
                final SelectPhotoActivity selectPhotoActivity = (SelectPhotoActivity) this.target;
                int selectPhotoInit = SelectPhotoActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(selectPhotoActivity, "this$0");
                // Toggles between the two recycler views based on secondRecyclerView's current
                // visibility. binding is re-read before every view change, and a null read makes
                // throwUninitializedPropertyAccessException raise
                // UninitializedPropertyAccessException, so the throw null after it is not reached.
                ActivitySelectPhotoBinding activitySelectPhotoBinding = selectPhotoActivity.binding;
                if (activitySelectPhotoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (activitySelectPhotoBinding.secondRecyclerView.getVisibility() == 8) {
                    ActivitySelectPhotoBinding activitySelectPhotoBinding2 = selectPhotoActivity.binding;
                    if (activitySelectPhotoBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activitySelectPhotoBinding2.firstRecyclerView.setVisibility(View.GONE);
                    ActivitySelectPhotoBinding activitySelectPhotoBinding3 = selectPhotoActivity.binding;
                    if (activitySelectPhotoBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activitySelectPhotoBinding3.secondRecyclerView.setVisibility(View.VISIBLE);
                    ActivitySelectPhotoBinding activitySelectPhotoBinding4 = selectPhotoActivity.binding;
                    if (activitySelectPhotoBinding4 != null) {
                        activitySelectPhotoBinding4.contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActivitySelectPhotoBinding activitySelectPhotoBinding5 = selectPhotoActivity.binding;
                    if (activitySelectPhotoBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (activitySelectPhotoBinding5.secondRecyclerView.getVisibility() == 0) {
                        ActivitySelectPhotoBinding activitySelectPhotoBinding6 = selectPhotoActivity.binding;
                        if (activitySelectPhotoBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activitySelectPhotoBinding6.secondRecyclerView.setVisibility(View.GONE);
                        ActivitySelectPhotoBinding activitySelectPhotoBinding7 = selectPhotoActivity.binding;
                        if (activitySelectPhotoBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activitySelectPhotoBinding7.firstRecyclerView.setVisibility(View.VISIBLE);
                        ActivitySelectPhotoBinding activitySelectPhotoBinding8 = selectPhotoActivity.binding;
                        if (activitySelectPhotoBinding8 != null) {
                            activitySelectPhotoBinding8.contentLayout.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        return;
                    }
                }
                return;
            case 6:
                SelectPhotoMultiStepActivity selectPhotoMultiStepActivity = (SelectPhotoMultiStepActivity) this.target;
                int multiStepInit = SelectPhotoMultiStepActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(selectPhotoMultiStepActivity, "this$0");
                // The click is ignored until the view model holds both a specification and a
                // chosen image Uri; if either is null, the method returns without feedback.
                final IdSpecification idSpecification = selectPhotoMultiStepActivity.getViewModel().idSpecification;
                if (idSpecification == null) {
                    return;
                }
                // getValue reads the LiveData's current value without observing it, so this is
                // null until some image Uri has been posted.
                Uri uri = selectPhotoMultiStepActivity.getViewModel().getUriLiveData().getValue();
                if (uri != null) {
                    // Cutting and file size open the editor directly. Background change and
                    // cutout go through SelectPhotoLoadBitmap in the lifecycle scope. Any other
                    // category does nothing.
                    PhotoCategory category = idSpecification.type;
                    if (category == PhotoCategory.CUT_PHOTO || category == PhotoCategory.CHANGE_FILE_SIZE) {
                        Intent intent = new Intent(selectPhotoMultiStepActivity, PhotoEditActivity.class);
                        MoshiHelper moshiHelper = MoshiHelper.INSTANCE;
                        // The specification travels as JSON text produced by the shared Moshi
                        // instance, while the Uri is put in directly as a Parcelable extra under
                        // imageUri.
                        intent.putExtra("idSpecification", new IdSpecificationJsonAdapter(MoshiHelper.getMoshi()).toJson(idSpecification));
                        intent.putExtra("imageUri", uri);
                        selectPhotoMultiStepActivity.startActivity(intent);
                    } else if (category == PhotoCategory.CHANGE_BACKGROUND || category == PhotoCategory.HUMAN_MATTING) {
                        // lifecycleScope ties the load to the activity's lifecycle, so the
                        // coroutine is cancelled when the activity is destroyed. Failures inside
                        // it go to MultiStepExceptionHandler, registered under
                        // CoroutineExceptionHandler.Key, rather than propagating uncaught.
                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(selectPhotoMultiStepActivity);
                        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
                        // CoroutineStart.DEFAULT schedules the body right away; each click builds
                        // a fresh SelectPhotoLoadBitmap for the current Uri and specification, so
                        // repeated clicks start independent loads.
                        BuildersKt.launch(lifecycleScope, new MultiStepExceptionHandler(key, selectPhotoMultiStepActivity), CoroutineStart.DEFAULT, (scope, continuation) -> new SelectPhotoLoadBitmap(selectPhotoMultiStepActivity, uri, idSpecification).load(continuation));
                    }
                    return;
                }
                return;
            case 7:
                // Cases 7, 8, 10, 11, 13 and 15 are plain close buttons that only dismiss their
                // dialog.
                AppUpdateDialog appUpdateDialog = (AppUpdateDialog) this.target;
                int appUpdateState = AppUpdateDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(appUpdateDialog, "this$0");
                appUpdateDialog.dismiss();
                return;
            case 8:
                AttentionDialog attentionDialog = (AttentionDialog) this.target;
                int attentionAlpha = AttentionDialog.DEFAULT_ALPHA;
                Intrinsics.checkNotNullParameter(attentionDialog, "this$0");
                attentionDialog.dismiss();
                return;
            case 9:
                CommentForPresentDialog commentForPresentDialog = (CommentForPresentDialog) this.target;
                int commentDefault = CommentForPresentDialog.defaultValue;
                Intrinsics.checkNotNullParameter(commentForPresentDialog, "this$0");
                // When promptNextTime is false, the onNotPromptNextTime callback runs before the
                // dialog closes; when it is true, the dialog just closes and the callback is
                // skipped.
                if (!commentForPresentDialog.promptNextTime) {
                    commentForPresentDialog.onNotPromptNextTime.invoke();
                    commentForPresentDialog.dismiss();
                    return;
                }
                commentForPresentDialog.dismiss();
                return;
            case 10:
                FamilyProductGuideDialog familyProductGuideDialog = (FamilyProductGuideDialog) this.target;
                int familyGuideId = FamilyProductGuideDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(familyProductGuideDialog, "this$0");
                familyProductGuideDialog.dismiss();
                return;
            case 11:
                HdIdPhotoPromptDialog hdIdPhotoPromptDialog = (HdIdPhotoPromptDialog) this.target;
                int hdPromptId = HdIdPhotoPromptDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(hdIdPhotoPromptDialog, "this$0");
                hdIdPhotoPromptDialog.dismiss();
                return;
            case 12:
                NoticeDialog noticeDialog = (NoticeDialog) this.target;
                int noticeDefault = NoticeDialog.defaultValue;
                Intrinsics.checkNotNullParameter(noticeDialog, "this$0");
                // Unlike the plain close buttons, confirm runs the caller-supplied onConfirm
                // action first and only then dismisses, so an exception thrown by onConfirm leaves
                // the dialog open.
                noticeDialog.onConfirm.invoke();
                noticeDialog.dismiss();
                return;
            case 13:
                OnlineServiceDialog onlineServiceDialog = (OnlineServiceDialog) this.target;
                int onlineServiceInitial = OnlineServiceDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(onlineServiceDialog, "this$0");
                onlineServiceDialog.dismiss();
                return;
            case 14:
                OpenVipDialog openVipDialog = (OpenVipDialog) this.target;
                int openVipInitial = OpenVipDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(openVipDialog, "this$0");
                // getActivity is null when the dialog is not attached to an activity, and then the
                // click does nothing. This click does not dismiss the dialog, so it is not closed
                // when OpenVipActivity is launched.
                FragmentActivity activity = openVipDialog.getActivity();
                if (activity != null) {
                    openVipDialog.startActivity(new Intent(activity, OpenVipActivity.class));
                    return;
                }
                return;
            case 15:
                ServiceAgreementDialog serviceAgreementDialog = (ServiceAgreementDialog) this.target;
                int agreementDefault = ServiceAgreementDialog.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(serviceAgreementDialog, "this$0");
                serviceAgreementDialog.dismiss();
                return;
            case 16:
                WarmPromptDialog warmPromptDialog = (WarmPromptDialog) this.target;
                int warmPromptDefault = WarmPromptDialog.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(warmPromptDialog, "this$0");
                // Same order as the NoticeDialog case: onAgree runs before dismiss, so a throwing
                // callback keeps the dialog open.
                warmPromptDialog.onAgree.invoke();
                warmPromptDialog.dismiss();
                return;
            case 17:
                EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment) this.target;
                int editBackgroundInit = EditBackgroundFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(editBackgroundFragment, "this$0");
                // Switches the panel from templates to colours. The subtitle turns solid #333333,
                // and the title takes that grey at alpha 0x3D, which is 61 of 255 or about 24
                // percent opacity, since parseColor reads eight hex digits as AARRGGBB.
                FragmentEditBackgroundBinding fragmentEditBackgroundBinding = editBackgroundFragment.binding;
                if (fragmentEditBackgroundBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentEditBackgroundBinding.subtitleText.setTextColor(Color.parseColor("#333333"));
                FragmentEditBackgroundBinding fragmentEditBackgroundBinding2 = editBackgroundFragment.binding;
                if (fragmentEditBackgroundBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentEditBackgroundBinding2.titleText.setTextColor(Color.parseColor("#3D333333"));
                FragmentEditBackgroundBinding fragmentEditBackgroundBinding3 = editBackgroundFragment.binding;
                if (fragmentEditBackgroundBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each change is applied as soon as its binding read succeeds, so the text colours
                // are already updated by the time a later read could throw.
                fragmentEditBackgroundBinding3.templateList.setVisibility(View.GONE);
                FragmentEditBackgroundBinding fragmentEditBackgroundBinding4 = editBackgroundFragment.binding;
                if (fragmentEditBackgroundBinding4 != null) {
                    fragmentEditBackgroundBinding4.colorList.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 18:
                EditCustomizeSizeFragment editCustomizeSizeFragment = (EditCustomizeSizeFragment) this.target;
                int customizeSizeIndex = EditCustomizeSizeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(editCustomizeSizeFragment, "this$0");
                FragmentEditCustomizeSizeBinding fragmentEditCustomizeSizeBinding = editCustomizeSizeFragment.binding;
                if (fragmentEditCustomizeSizeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Asks the keyboard utility to hide the soft input for the width field and then
                // for the height field, covering whichever of the two was being edited.
                KeyboardUtils.hideSoftInput(fragmentEditCustomizeSizeBinding.widthEdit);
                FragmentEditCustomizeSizeBinding fragmentEditCustomizeSizeBinding2 = editCustomizeSizeFragment.binding;
                if (fragmentEditCustomizeSizeBinding2 != null) {
                    KeyboardUtils.hideSoftInput(fragmentEditCustomizeSizeBinding2.heightEdit);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // Reached for kind 19, set by the ClothAdjustView constructor, and for any other
                // value outside 0 to 18.
                ClothAdjustView clothAdjustView = (ClothAdjustView) this.target;
                int clothOffset = ClothAdjustView.INITIAL_OFFSET;
                Intrinsics.checkNotNullParameter(clothAdjustView, "this$0");
                // listener is optional; when none is set, the decrease button does nothing.
                ClothAdjustView.OnClothAdjustListener onClothAdjustListener = clothAdjustView.listener;
                if (onClothAdjustListener != null) {
                    onClothAdjustListener.onDecreaseClick();
                    return;
                }
                return;
        }
    }

    /**
     * Each constructor pairs one receiver type with its own kind, from 0 here to 19 in the last.
     * None of them checks for null, so a null receiver fails only later, at the
     * checkNotNullParameter of its branch on click.
     */
    public ActivityClickListener(AIPhotoCategoryActivity aIPhotoCategoryActivity) {
        this.kind = 0;
        this.target = aIPhotoCategoryActivity;
    }

    public ActivityClickListener(AIPhotoLoadingActivity aIPhotoLoadingActivity) {
        this.kind = 1;
        this.target = aIPhotoLoadingActivity;
    }

    public ActivityClickListener(HotIdSpecActivity hotIdSpecActivity) {
        this.kind = 2;
        this.target = hotIdSpecActivity;
    }

    public ActivityClickListener(ImageClipActivity imageClipActivity) {
        this.kind = 3;
        this.target = imageClipActivity;
    }

    /**
     * kind 4 handles the album permission request from the preview screen.
     */
    public ActivityClickListener(PreviewActivity previewActivity) {
        this.kind = 4;
        this.target = previewActivity;
    }

    /**
     * kind 5 toggles firstRecyclerView, secondRecyclerView and contentLayout.
     */
    public ActivityClickListener(SelectPhotoActivity selectPhotoActivity) {
        this.kind = 5;
        this.target = selectPhotoActivity;
    }

    /**
     * kind 6 opens the editor or starts the bitmap load, depending on the specification's
     * category.
     */
    public ActivityClickListener(SelectPhotoMultiStepActivity selectPhotoMultiStepActivity) {
        this.kind = 6;
        this.target = selectPhotoMultiStepActivity;
    }

    public ActivityClickListener(AppUpdateDialog appUpdateDialog) {
        this.kind = 7;
        this.target = appUpdateDialog;
    }

    public ActivityClickListener(AttentionDialog attentionDialog) {
        this.kind = 8;
        this.target = attentionDialog;
    }

    /**
     * kind 9 runs its callback only when promptNextTime is false, then dismisses.
     */
    public ActivityClickListener(CommentForPresentDialog commentForPresentDialog) {
        this.kind = 9;
        this.target = commentForPresentDialog;
    }

    public ActivityClickListener(FamilyProductGuideDialog familyProductGuideDialog) {
        this.kind = 10;
        this.target = familyProductGuideDialog;
    }

    public ActivityClickListener(HdIdPhotoPromptDialog hdIdPhotoPromptDialog) {
        this.kind = 11;
        this.target = hdIdPhotoPromptDialog;
    }

    /**
     * kinds 12 and 16 run a callback before dismissing. The other dialog constructors only
     * dismiss, apart from kind 14, which launches OpenVipActivity instead.
     */
    public ActivityClickListener(NoticeDialog noticeDialog) {
        this.kind = 12;
        this.target = noticeDialog;
    }

    public ActivityClickListener(OnlineServiceDialog onlineServiceDialog) {
        this.kind = 13;
        this.target = onlineServiceDialog;
    }

    public ActivityClickListener(OpenVipDialog openVipDialog) {
        this.kind = 14;
        this.target = openVipDialog;
    }

    public ActivityClickListener(ServiceAgreementDialog serviceAgreementDialog) {
        this.kind = 15;
        this.target = serviceAgreementDialog;
    }

    public ActivityClickListener(WarmPromptDialog warmPromptDialog) {
        this.kind = 16;
        this.target = warmPromptDialog;
    }

    /**
     * kind 17 switches the background panel to the colour list; kind 18 hides the keyboard for the
     * size fields.
     */
    public ActivityClickListener(EditBackgroundFragment editBackgroundFragment) {
        this.kind = 17;
        this.target = editBackgroundFragment;
    }

    public ActivityClickListener(EditCustomizeSizeFragment editCustomizeSizeFragment) {
        this.kind = 18;
        this.target = editCustomizeSizeFragment;
    }

    /**
     * kind 19 is the only value meant for the default branch.
     */
    public ActivityClickListener(ClothAdjustView clothAdjustView) {
        this.kind = 19;
        this.target = clothAdjustView;
    }
}
