/*
 * Routes LiveData updates from many screens through one Observer class: each constructor takes a
 * specific activity, dialog or fragment, stores it as owner and fixes kind between 0 and 16, and
 * onChanged switches on kind, casts owner and the new value to the types that branch expects, then
 * updates that screen's views, adapters, dialogs or navigation. Values arrive as Resource wrappers
 * (API messages, login outcome), as StateData carrying a state enum plus data or error, or as
 * plain lists, strings, Uris, booleans and beautify levels. Several branches read binding or
 * adapter fields from the owner and throw UninitializedPropertyAccessException when one is still
 * null, so an observer must only receive values after its owner has built its views. Kind 16 has
 * no case of its own and is handled by the default branch.
 */
package app.idphoto.observer;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priderix.beautifier.entity.BeautifyLevel;
import com.priderix.idphoto.R;
import com.priderix.idphoto.base.BaseActivity;
import com.priderix.idphoto.base.BaseApplication;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.databinding.ActivityHotIdSpecBinding;
import com.priderix.idphoto.databinding.ActivitySelectPhotoMultiStepBinding;
import com.priderix.idphoto.databinding.ActivitySettingsBinding;
import com.priderix.idphoto.databinding.DialogPrivacyPolicyBinding;
import com.priderix.idphoto.databinding.DialogServiceAgreementBinding;
import com.priderix.idphoto.databinding.FragmentEditBeautifyBinding;
import com.priderix.idphoto.databinding.FragmentEditFileSizeBinding;
import com.priderix.idphoto.entity.api.AIPhotoCategory;
import com.priderix.idphoto.entity.api.ApiMessage;
import com.priderix.idphoto.entity.api.IdCategory;
import com.priderix.idphoto.entity.api.IdPhotoUserInfo;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.ui.activity.AIPhotoCategoryActivity;
import com.priderix.idphoto.ui.activity.AIPhotoLoadingActivity;
import com.priderix.idphoto.ui.activity.AIPhotoOrderActivity;
import com.priderix.idphoto.ui.activity.AIPhotoPreviewActivity;
import com.priderix.idphoto.ui.activity.HotIdSpecActivity;
import com.priderix.idphoto.ui.activity.IDPhotoCategoryActivity;
import com.priderix.idphoto.ui.activity.ImageClipActivity;
import com.priderix.idphoto.ui.activity.SelectPhotoActivity;
import com.priderix.idphoto.ui.activity.SelectPhotoMultiStepActivity;
import com.priderix.idphoto.ui.activity.SettingsActivity;
import com.priderix.idphoto.ui.adapter.BeautifyOptionAdapter;
import com.priderix.idphoto.ui.dialog.ImageClipLoadingDialog;
import com.priderix.idphoto.ui.dialog.LoadingDialog;
import com.priderix.idphoto.ui.dialog.LoginDialog;
import com.priderix.idphoto.ui.dialog.NoticeDialog;
import com.priderix.idphoto.ui.dialog.PrivacyPolicyDialog;
import com.priderix.idphoto.ui.dialog.ServiceAgreementDialog;
import com.priderix.idphoto.ui.fragment.EditBeautifyFragment;
import com.priderix.idphoto.ui.fragment.EditChangeFileSizeFragment;
import com.priderix.idphoto.ui.fragment.EditNormalSizeFragment;
import com.priderix.idphoto.ui.fragment.MineFragment;
import com.priderix.idphoto.viewmodel.OrderDetailViewModel;

import app.idphoto.coroutine.DeleteOrderTask;
import app.idphoto.event.Resource;
import app.idphoto.listener.AiPreviewLoadAction;
import app.idphoto.listener.CancelPersonalPhotoAction;
import app.idphoto.listener.MultiStepImageTarget;
import app.idphoto.listener.NoOpAction;
import app.idphoto.repo.UserModel;
import app.idphoto.task.HideErrorTask;
import app.idphoto.coroutine.CoroutineErrorHandler;
import app.ui.listeners.SyncUserInfoTask;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * One Observer whose behaviour is chosen by kind; it must observe the LiveData that belongs to the
 * owner given to its constructor, because onChanged casts the emitted value to the type that
 * owner's branch expects and any other type fails with ClassCastException.
 */
public final class UiObserver implements Observer {

    // Selects which owner's handling runs in onChanged
    public final int kind;
    /**
     * Held as Object and cast back inside onChanged, so kind and the runtime type of owner must
     * agree; the typed constructors below are what keep them paired.
     */
    public final Object owner;

    @Override
    public final void onChanged(final Object of) {
        switch (kind) {
            // Global API message handling for any BaseActivity: the Resource content is an
            // ApiMessage whose state code picks the reaction. Codes 1001, 1002 and 1004 open a
            // dialog, 1003 shows a long toast, and 0, null or any other code shows nothing.
            case 0:
                // initGlobalMessage
                BaseActivity activity = (BaseActivity) this.owner;
                Resource resource = (Resource) of;
                int defaultInt = BaseActivity.STATUS_BAR_COLOR;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.stringPlus("initGlobalMessage: 处理接口消息: ", resource);
                // A Resource without content ends handling here, with no dialog or toast.
                ApiMessage message = (ApiMessage) resource.getContent();
                if (message == null) {
                    return;
                }
                // The nested tests form a chain where each level exits or descends by inequality:
                // state 1003 fails the equality tests for 0, 1001 and 1002, passes to the fourth
                // level, and lands in its else branch; state 0 skips the whole chain straight to
                // break; null runs through every level to the final return.
                Integer code = message.state;
                if (code == null || code != 0) {
                    if (code == null || code != 1001) {
                        if (code == null || code != 1002) {
                            if (code == null || code != 1003) {
                                if (code == null || code != 1004) {
                                    return;
                                }
                                // Code 1004: a single-button dialog; a null message text means no
                                // dialog at all.
                                String title = message.message;
                                if (title == null) {
                                    return;
                                }
                                int colorRed = ContextCompat.getColor(activity, R.color.colorRed);
                                // setCancelable(false) means back press and outside taps cannot
                                // close the dialog, so its button is the only way out.
                                AlertDialog create = new AlertDialog.Builder(activity)
                                        .setTitle(2131755222)
                                        .setMessage(title)
                                        .setPositiveButton(2131755234, ConfirmClickListener.INSTANCE)
                                        .setCancelable(false)
                                        .create();
                                Intrinsics.checkNotNullExpressionValue(create, "Builder(this)\n          …se)\n            .create()");
                                // The color is resolved before the dialog is shown and handed to
                                // ButtonColorShowListener, which is given the created dialog and
                                // runs when it is shown; the last argument here is 1, while the
                                // code 1001 dialog passes 0.
                                create.setOnShowListener(new ButtonColorShowListener(create, colorRed, 1));
                                create.show();
                            } else {
                                // Code 1003: the message only appears as a long toast; a null text
                                // shows nothing.
                                String title = message.message;
                                if (title == null) {
                                    return;
                                }
                                ToastUtils.showLong(title, new Object[0]);
                            }
                        } else {
                            // Code 1002: two-button dialog whose positive button runs
                            // MessageActionClickListener bound to the activity, while the negative
                            // button reuses ConfirmClickListener.
                            String title = message.message;
                            if (title == null) {
                                return;
                            }
                            int colorRed = ContextCompat.getColor(activity, R.color.colorRed);
                            int colorBlue = ContextCompat.getColor(activity, R.color.colorBlue);
                            AlertDialog create = new AlertDialog.Builder(activity)
                                    .setTitle(2131755222)
                                    .setMessage(title)
                                    .setPositiveButton(2131755559, new MessageActionClickListener(activity))
                                    .setNegativeButton(2131755112, ConfirmClickListener.INSTANCE)
                                    .setCancelable(false)
                                    .create();
                            Intrinsics.checkNotNullExpressionValue(create, "Builder(this)\n          …se)\n            .create()");
                            // Both resolved colors go to DualButtonColorShowListener since this
                            // dialog has two buttons, unlike the single-color listener used for
                            // 1001 and 1004.
                            create.setOnShowListener(new DualButtonColorShowListener(create, colorRed, colorBlue));
                            create.show();
                        }
                    } else {
                        // Code 1001: like 1002 but only the MessageActionClickListener button is
                        // offered, and the dialog is not cancelable, so that button is the only
                        // way to close it.
                        String title = message.message;
                        if (title == null) {
                            return;
                        }
                        int colorRed = ContextCompat.getColor(activity, R.color.colorRed);
                        AlertDialog create = new AlertDialog.Builder(activity)
                                .setTitle(2131755222)
                                .setMessage(title)
                                .setPositiveButton(2131755559, new MessageActionClickListener(activity))
                                .setCancelable(false)
                                .create();
                        Intrinsics.checkNotNullExpressionValue(create, "Builder(this)\n          …se)\n            .create()");
                        create.setOnShowListener(new ButtonColorShowListener(create, colorRed, 0));
                        create.show();
                    }
                }
                break;

            // AI photo categories: the StateData update drives a loading dialog, an error toast,
            // or both category and portrait lists.
            case 1:
                AIPhotoCategoryActivity activity2 = (AIPhotoCategoryActivity) this.owner;
                StateData stateData = (StateData) of;
                int defaultInt2 = AIPhotoCategoryActivity.DEFAULT_INT;

                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Any earlier loading dialog is dismissed on every update before the new state is
                // handled, so a repeated loading state replaces the dialog instead of stacking a
                // second one; isAdded skips a dialog that is not attached.
                LoadingDialog dialog = activity2.loadingDialog;
                if ((dialog != null) && dialog.isAdded()) {
                    dialog.dismiss();
                }

                // Switches on the enum position of state: 0 shows loading, 1 reports the error, 2
                // fills the lists, and any other position does nothing.
                switch (stateData.state.ordinal()) {
                    // The new dialog is stored back on the activity so the next update can find
                    // and dismiss it in the step above.
                    case 0:
                        (activity2.loadingDialog = new LoadingDialog())
                                .show(activity2.getSupportFragmentManager(), "LoadingDialog");
                        return;

                    case 1:
                        // An error state with no Throwable, or a Throwable whose message is null,
                        // produces no toast.
                        Throwable th = stateData.error;
                        if (th == null) {
                            return;
                        }
                        String message2 = th.getMessage();
                        if (message2 == null) {
                            return;
                        }
                        ToastUtils.showLong(message2, new Object[0]);
                        return;

                    case 2:
                        // The full category list goes to the category adapter; the portrait
                        // adapter then shows only the first category's portraitList.
                        activity2.getCategoryAdapter().setList((Collection) stateData.data);
                        List categories = (List) stateData.data;
                        AIPhotoCategory aIPhotoCategory;
                        if (categories == null) {
                            aIPhotoCategory = null;
                        } else {
                            // getLastIndex is size minus 1, so a non-negative value means at least
                            // one element: size 3 gives 2 and element 0 is used, while an empty
                            // list gives -1 and the portrait adapter receives null.
                            aIPhotoCategory = (AIPhotoCategory) (kotlin.collections.CollectionsKt.getLastIndex(categories) >= 0 ? categories.get(0) : null);
                        }
                        activity2.getPortraitAdapter().setList(aIPhotoCategory != null ? aIPhotoCategory.portraitList : null);
                        return;

                    default:
                        return;
                }

            // Order screen: a true value deletes the current order and closes the screen; false
            // leaves everything as it is.
            case 2:
                AIPhotoOrderActivity activity3 = (AIPhotoOrderActivity) this.owner;
                Boolean it = (Boolean) of;
                int defaultInt3 = AIPhotoOrderActivity.DEFAULT_INT;

                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // The Boolean must be non-null; a null value throws here before it is unboxed.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it) {
                    OrderDetailViewModel orderDetailViewModel = activity3.getViewModel();
                    long orderId = activity3.orderId;
                    Objects.requireNonNull(orderDetailViewModel);
                    // launch returns without waiting, so finish() below runs while DeleteOrderTask
                    // may still be pending; orderId is copied into a local first so the task does
                    // not read it from the activity later. The view model fetched above is only
                    // checked for null.
                    BuildersKt.launch(BaseApplication.applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteOrderTask(orderId).invoke(continuation));
                    activity3.finish();
                }
                break;

            // AI photo preview: same dismiss-then-switch pattern as the category screen, but the
            // loading dialog is an ImageClipLoadingDialog whose cancel action is
            // CancelPersonalPhotoAction bound to this activity.
            case 3:
                AIPhotoPreviewActivity activity4 = (AIPhotoPreviewActivity) this.owner;
                StateData stateData2 = (StateData) of;
                int defaultCode = AIPhotoPreviewActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // Dismissing first means the loading dialog from state 0 is gone before the error
                // dialog or the next screen appears.
                ImageClipLoadingDialog loadingDialog = activity4.loadingDialog;
                if ((loadingDialog != null) && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                switch (stateData2.state.ordinal()) {
                    case 0:
                        (activity4.loadingDialog = new ImageClipLoadingDialog(
                                "图片审核中\n请稍候",
                                new CancelPersonalPhotoAction(activity4)))
                                .show(activity4.getSupportFragmentManager(), "LoadingDialog");
                        return;

                    case 1:
                        // With no Throwable or no message the error dialog is skipped entirely.
                        Throwable th2 = stateData2.error;
                        if (th2 == null) {
                            return;
                        }
                        String msg = th2.getMessage();
                        if (msg == null) {
                            return;
                        }
                        // The NoticeDialog takes its title from the photo_test_fail string and its
                        // body from the error message; the confirm action is AiPreviewLoadAction
                        // bound to the activity and the cancel action is NoOpAction.
                        new NoticeDialog(
                                activity4.getString(R.string.photo_test_fail), msg,
                                "重新上传", "取消", false,
                                new AiPreviewLoadAction(activity4), NoOpAction.INSTANCE)
                                .show(activity4.getSupportFragmentManager(), "NoticeDialog");
                        return;

                    // Success only starts AIPhotoLoadingActivity; this activity stays open
                    // underneath.
                    case 2:
                        activity4.startActivity(new Intent(activity4,
                                                            AIPhotoLoadingActivity.class));
                        return;
                }

                break;

            // Hot ID specs: the list is set on the adapter, then HideErrorTask for this activity
            // is posted to the RecyclerView.
            case 4:
                HotIdSpecActivity activity5 = (HotIdSpecActivity) this.owner;
                List<IdSpecification> items = (List<IdSpecification>) of;
                int defaultInt4 = HotIdSpecActivity.DEFAULT_INT;

                Intrinsics.checkNotNullParameter(activity5, "this$0");
                activity5.getHotIdSpecAdapter().setList(items);
                ActivityHotIdSpecBinding binding = activity5.binding;
                if (binding == null) {
                    // A missing binding throws, so this observer must not receive a value before
                    // the activity has created its binding.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // post queues the task on the view's message queue, so it runs after this callback
                // returns rather than in the middle of setList.
                binding.recyclerView.post(new HideErrorTask(activity5));
                break;

            case 5:
                // ID photo categories: unlike cases 1 and 3 there is no loading dialog, so state 0
                // and any other unlisted position are ignored.
                IDPhotoCategoryActivity activity6 = (IDPhotoCategoryActivity) this.owner;
                StateData stateData3 = (StateData) of;

                int defaultInt5 = IDPhotoCategoryActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                switch (stateData3.state.ordinal()) {
                    case 1:
                        Throwable th = stateData3.error;
                        if (th == null) {
                            return;
                        }
                        String message2 = th.getMessage();
                        if (message2 == null) {
                            return;
                        }
                        ToastUtils.showLong(message2, new Object[0]);
                        return;

                    // The category adapter always receives the data, even when null or empty; only
                    // a non-empty list goes on to fill the spec adapter from its first category.
                    case 2:
                        BaseQuickAdapter categoryAdapter = activity6.mIdPhotoCategoryAdapter;
                        if (categoryAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mIdPhotoCategoryAdapter");
                            throw null;
                        }
                        categoryAdapter.setList((Collection) stateData3.data);

                        Collection datas = (Collection) stateData3.data;
                        if (datas == null || datas.isEmpty()) {
                            return;
                        }
                        // Safe to take element 0 because the previous check returned for an empty
                        // list.
                        IdCategory idCategory = (IdCategory) ((List) stateData3.data).get(0);
                        BaseQuickAdapter infoAdapter = activity6.mIdPhotoInfoAdapter;
                        if (infoAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mIdPhotoInfoAdapter");
                            throw null;
                        }
                        infoAdapter.setList(idCategory.getIdSpecifications());
                        // When the first category's id is 1000, a custom IdSpecification from
                        // getCustom is inserted at position 0, ahead of that category's own specs;
                        // other ids show only their own specs.
                        if (idCategory.getId() == 1000L) {
                            BaseQuickAdapter infoAdapter2 = activity6.mIdPhotoInfoAdapter;
                            if (infoAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mIdPhotoInfoAdapter");
                                throw null;
                            }
                            infoAdapter2.addData(0, IdSpecification.getCustom());
                        }
                        return;

                    default:
                        return;
                }

            case 6:
                // Image clip: a non-empty path is returned to the calling activity and this screen
                // closes.
                ImageClipActivity activity7 = (ImageClipActivity) this.owner;
                String clipImagePath = (String) of;
                int defaultCode2 = ImageClipActivity.DEFAULT_INT;

                Intrinsics.checkNotNullParameter(activity7, "this$0");
                // A null or empty path leaves the screen open with no result set.
                if (clipImagePath == null || clipImagePath.length() == 0) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("clipImagePath", clipImagePath);
                // -1 is Activity.RESULT_OK; the path travels in the extra named clipImagePath,
                // which the caller must read under the same key.
                activity7.setResult(-1, intent);
                activity7.finish();
                return;

            case 7:
                // Album photos: only error and success states are handled; loading shows nothing.
                SelectPhotoActivity activity8 = (SelectPhotoActivity) this.owner;
                StateData stateData4 = (StateData) of;
                int defaultInt6 = SelectPhotoActivity.DEFAULT_INT;

                Intrinsics.checkNotNullParameter(activity8, "this$0");
                // An error shows a fixed short toast rather than the Throwable's message, and
                // success replaces the album grid contents with the data.
                switch (stateData4.state.ordinal()) {
                    case 1:
                        ToastUtils.showShort("数据加载出错", new Object[0]);
                        return;

                    case 2:
                        BaseQuickAdapter photosAdapter = activity8.mPhotosInAlbumAdapter;
                        if (photosAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPhotosInAlbumAdapter");
                            throw null;
                        }
                        photosAdapter.setList((Collection) stateData4.data);
                        return;

                    default:
                        return;
                }

            case 8:
                // Multi-step photo picker: a non-null Uri shows the picked image and enables the
                // next button, while null restores the empty placeholder state.
                SelectPhotoMultiStepActivity activity9 = (SelectPhotoMultiStepActivity) this.owner;
                Uri selectPhotoUrl = (Uri) of;
                int defaultInt7 = SelectPhotoMultiStepActivity.DEFAULT_INT;

                Intrinsics.checkNotNullParameter(activity9, "this$0");
                // Stays null when no photo is selected, so the reset branch below runs
                kotlin.Unit unitSucc;
                // Each UI change in both branches repeats the binding null check, so a missing
                // binding throws at the first use.
                if (selectPhotoUrl == null) {
                    unitSucc = null;
                } else {
                    ActivitySelectPhotoMultiStepBinding binding2 = activity9.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Glide loads the Uri as a Bitmap and hands it to MultiStepImageTarget built
                    // from the activity and the image view, rather than loading straight into the
                    // ImageView.
                    com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> requestBuilder = com.bumptech.glide.Glide.with(binding2.imageView)
                            .asBitmap().load(selectPhotoUrl);
                    ActivitySelectPhotoMultiStepBinding binding2b = activity9.binding;
                    if (binding2b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView = binding2b.imageView;
                    requestBuilder.into(new MultiStepImageTarget(activity9, imageView));
                    ActivitySelectPhotoMultiStepBinding binding3 = activity9.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The icon backgrounds and text colors trade states: eight hex digits in
                    // #33333333 parse as ARGB with alpha 0x33 (51 of 255), giving a faded gray,
                    // while #000000 is opaque black; the null branch swaps every one of these
                    // back.
                    binding3.stepOneIcon.setBackgroundResource(R.drawable.bb_widget_ff_icon_selected);
                    ActivitySelectPhotoMultiStepBinding binding4 = activity9.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.stepTwoIcon.setBackgroundResource(R.drawable.bb_widget_ff_icon_noselected);
                    ActivitySelectPhotoMultiStepBinding binding5 = activity9.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding5.stepOneText.setTextColor(Color.parseColor("#33333333"));
                    ActivitySelectPhotoMultiStepBinding binding6 = activity9.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.stepTwoText.setTextColor(Color.parseColor("#000000"));
                    ActivitySelectPhotoMultiStepBinding binding7 = activity9.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The empty placeholder layout hides and the preview layout shows; the null
                    // branch reverses both.
                    binding7.emptyLayout.setVisibility(View.GONE);
                    ActivitySelectPhotoMultiStepBinding binding8 = activity9.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding8.previewLayout.setVisibility(View.VISIBLE);
                    ActivitySelectPhotoMultiStepBinding binding9 = activity9.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding9.nextStepButton.setBackgroundResource(R.drawable.bb_widget_ff_bg_select_step_two);

                    ActivitySelectPhotoMultiStepBinding binding10 = activity9.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The next button is made clickable only once a photo is chosen; the null
                    // branch sets it back to not clickable.
                    binding10.nextStepButton.setClickable(true);

                    ActivitySelectPhotoMultiStepBinding binding11 = activity9.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Clearing the background keeps the placeholder drawable set in the null
                    // branch from showing behind the loaded bitmap.
                    binding11.imageView.setBackground(null);
                    unitSucc = kotlin.Unit.INSTANCE;
                }
                // Reached only when the Uri was null, since the other branch sets unitSucc to
                // Unit.
                if (unitSucc == null) {
                    ActivitySelectPhotoMultiStepBinding binding12 = activity9.binding;
                    if (binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding12.stepOneIcon.setBackgroundResource(R.drawable.bb_widget_ff_icon_noselected);
                    ActivitySelectPhotoMultiStepBinding binding13 = activity9.binding;
                    if (binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding13.stepTwoIcon.setBackgroundResource(R.drawable.bb_widget_ff_icon_selected);

                    ActivitySelectPhotoMultiStepBinding binding14 = activity9.binding;
                    if (binding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding14.stepOneText.setTextColor(Color.parseColor("#000000"));
                    ActivitySelectPhotoMultiStepBinding binding15 = activity9.binding;
                    if (binding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding15.stepTwoText.setTextColor(Color.parseColor("#33333333"));
                    ActivitySelectPhotoMultiStepBinding binding16 = activity9.binding;
                    if (binding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding16.emptyLayout.setVisibility(View.VISIBLE);
                    ActivitySelectPhotoMultiStepBinding binding17 = activity9.binding;
                    if (binding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding17.previewLayout.setVisibility(View.GONE);
                    ActivitySelectPhotoMultiStepBinding binding18 = activity9.binding;
                    if (binding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding18.nextStepButton.setBackgroundResource(R.drawable.bb_widget_ff_bg_noselect_step_two);
                    ActivitySelectPhotoMultiStepBinding binding19 = activity9.binding;
                    if (binding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding19.nextStepButton.setClickable(false);

                    ActivitySelectPhotoMultiStepBinding binding20 = activity9.binding;
                    if (binding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The bitmap is cleared and the placeholder drawable restored, so a stale
                    // preview is not left on screen after the selection is removed.
                    binding20.imageView.setImageBitmap(null);

                    ActivitySelectPhotoMultiStepBinding binding21 = activity9.binding;
                    if (binding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding21.imageView.setBackgroundResource(R.drawable.bb_widget_ff_image_default);
                }
                return;

            case 9:
                // Settings: the same visibility value is applied to the three account rows, so
                // they always appear or disappear together.
                SettingsActivity activity10 = (SettingsActivity) this.owner;
                IdPhotoUserInfo userInfo = (IdPhotoUserInfo) of;
                int defaultInt10 = SettingsActivity.DEFAULT_INT;

                Intrinsics.checkNotNullParameter(activity10, "this$0");
                Intrinsics.stringPlus("initData: userinfo=", userInfo);
                // With no user info, the logout, account and cancel-account rows are hidden.
                int visibility = userInfo == null ? View.GONE : View.VISIBLE;

                ActivitySettingsBinding binding22 = activity10.binding;
                if (binding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding22.logoutButton.setVisibility(visibility);

                ActivitySettingsBinding binding23 = activity10.binding;
                if (binding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding23.accountLayout.setVisibility(visibility);

                ActivitySettingsBinding binding24 = activity10.binding;
                if (binding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding24.cancelAccountLayout.setVisibility(visibility);
                return;

            case 10:
                // Login dialog: the Resource content is the login outcome; null content leaves the
                // dialog open, otherwise it is always dismissed after a toast.
                LoginDialog loginDialog = (LoginDialog) this.owner;
                Resource resource1 = (Resource) of;

                int defaultValue = LoginDialog.defaultValue;
                Intrinsics.checkNotNullParameter(loginDialog, "this$0");
                Intrinsics.stringPlus("initData: liveUserLogin result: ", resource1);
                Boolean bool = (Boolean) resource1.getContent();
                if (bool != null) {
                    boolean success = bool;
                    if (success) {
                        UserModel userModel = UserModel.INSTANCE;
                        // On success the stored user info is read back from UserModel and, if
                        // present, synced by SyncUserInfoTask in a coroutine launched on the
                        // application scope with a CoroutineErrorHandler in its context.
                        IdPhotoUserInfo userInfo1 = UserModel.getUserInfo();
                        if (userInfo1 != null) {
                            BaseApplication.Companion companion4 = BaseApplication.Companion;
                            BuildersKt.launch(BaseApplication.applicationScope, new CoroutineErrorHandler(CoroutineExceptionHandler.Key), CoroutineStart.DEFAULT,
                                    new SyncUserInfoTask(userInfo1, null));
                        }

                        // onLoginSuccess runs whether or not user info was found, and before the
                        // toast and the dismiss.
                        loginDialog.onLoginSuccess.invoke();
                        ToastUtils.showShort(loginDialog.getString(R.string.login_success), new Object[0]);
                    } else {
                        ToastUtils.showShort(loginDialog.getString(R.string.login_fail), new Object[0]);
                    }
                    // Dismissing after either outcome means a failed login also closes the dialog.
                    loginDialog.dismiss();
                }
                return;

            case 11:
                // Privacy policy: the HTML string is rendered into the content view and its links
                // are made tappable.
                PrivacyPolicyDialog policyDialog = (PrivacyPolicyDialog) this.owner;
                String htmlString = (String) of;
                int defaultInt12 = PrivacyPolicyDialog.DEFAULT_INT;

                Intrinsics.checkNotNullParameter(policyDialog, "this$0");
                // The Html.fromHtml overload taking flags exists from API 24 on, so older devices
                // use the one-argument form; flag 0 is FROM_HTML_MODE_LEGACY.
                if (Build.VERSION.SDK_INT < 24) {
                    DialogPrivacyPolicyBinding binding27 = policyDialog.binding;
                    if (binding27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding27.contentEdit.setText(Html.fromHtml(htmlString));
                } else {
                    DialogPrivacyPolicyBinding binding28 = policyDialog.binding;
                    if (binding28 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding28.contentEdit.setText(Html.fromHtml(htmlString, 0));
                }
                DialogPrivacyPolicyBinding binding29 = policyDialog.binding;
                if (binding29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding29.contentEdit.setClickable(true);
                DialogPrivacyPolicyBinding binding30 = policyDialog.binding;
                if (binding30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // LinkMovementMethod is what lets taps on links inside the rendered text reach
                // their spans; without it the links are styled but nothing happens on tap.
                binding30.contentEdit.setMovementMethod(new LinkMovementMethod());
                return;

            case 12:
                // Service agreement: same HTML rendering as the privacy policy, but without the
                // clickable and movement-method setup.
                ServiceAgreementDialog agreementDialog = (ServiceAgreementDialog) this.owner;
                String htmlString3 = (String) of;
                int defaultInt13 = ServiceAgreementDialog.DEFAULT_INT;

                Intrinsics.checkNotNullParameter(agreementDialog, "this$0");
                if (Build.VERSION.SDK_INT < 24) {
                    DialogServiceAgreementBinding binding31 = agreementDialog.binding;
                    if (binding31 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding31.contentEdit.setText(Html.fromHtml(htmlString3));
                } else {
                    DialogServiceAgreementBinding binding32 = agreementDialog.binding;
                    if (binding32 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding32.contentEdit.setText(Html.fromHtml(htmlString3, 0));
                }
                return;

            case 13:
                // Beautify settings: the enabled flag decides whether the option list, seek bar
                // and hint are shown or the plain title and value text.
                EditBeautifyFragment editBeautifyFragment = (EditBeautifyFragment) this.owner;
                BeautifyLevel beautify = (BeautifyLevel) of;
                int defaultInt14 = EditBeautifyFragment.DEFAULT_INT;

                Intrinsics.checkNotNullParameter(editBeautifyFragment, "this$0");
                if (beautify.enabled) {
                    FragmentEditBeautifyBinding binding33 = editBeautifyFragment.binding;
                    if (binding33 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding33.toggleSwitch.setChecked(true);

                    BeautifyOptionAdapter adapter1 = editBeautifyFragment.beautifyOptionAdapter;
                    if (adapter1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("beautifyOptionAdapter");
                        throw null;
                    }
                    // A mode of 0 means it has not been set yet
                    int mode = editBeautifyFragment.mode;
                    // mode is 1-based, so mode minus 1 serves both as the adapter position and as
                    // the index into the value switch below.
                    if (mode == 0) {
                        Intrinsics.throwUninitializedPropertyAccessException("mode");
                        throw null;
                    }
                    adapter1.setSelectedPosition(mode - 1);

                    int mode2 = editBeautifyFragment.mode;
                    if (mode2 == 0) {
                        Intrinsics.throwUninitializedPropertyAccessException("mode");
                        throw null;
                    }
                    float beautifyValue;
                    // Mode 1 reads skinSmooth, 2 lookup, 3 faceWarp, 4 eyeEnlarge; any other
                    // nonzero mode throws NoWhenBranchMatchedException.
                    switch (mode2 - 1) {
                        case 0:
                            beautifyValue = beautify.skinSmooth;
                            break;
                        case 1:
                            beautifyValue = beautify.lookup;
                            break;
                        case 2:
                            beautifyValue = beautify.faceWarp;
                            break;
                        case 3:
                            beautifyValue = beautify.eyeEnlarge;
                            break;

                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // The value is scaled by 100 and the cast truncates toward zero, so 0.456
                    // becomes 45.6 and then progress 45, not 46.
                    int progress = (int) (beautifyValue * 100);

                    FragmentEditBeautifyBinding binding34 = editBeautifyFragment.binding;
                    if (binding34 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding34.intensitySeekBar.setProgress(progress);

                    FragmentEditBeautifyBinding binding35 = editBeautifyFragment.binding;
                    if (binding35 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // When enabled the value text and title hide while the hint and seek bar show;
                    // the disabled branch inverts all four.
                    binding35.valueText.setVisibility(View.GONE);

                    FragmentEditBeautifyBinding binding36 = editBeautifyFragment.binding;
                    if (binding36 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding36.hintText.setVisibility(View.VISIBLE);

                    FragmentEditBeautifyBinding binding37 = editBeautifyFragment.binding;
                    if (binding37 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding37.titleText.setVisibility(View.GONE);

                    FragmentEditBeautifyBinding binding38 = editBeautifyFragment.binding;
                    if (binding38 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding38.intensitySeekBar.setVisibility(View.VISIBLE);
                } else {
                    FragmentEditBeautifyBinding binding39 = editBeautifyFragment.binding;
                    if (binding39 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding39.toggleSwitch.setChecked(false);

                    BeautifyOptionAdapter adapter2 = editBeautifyFragment.beautifyOptionAdapter;
                    if (adapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("beautifyOptionAdapter");
                        throw null;
                    }
                    // -1 selects no row in the option list while beautify is off.
                    adapter2.setSelectedPosition(-1);

                    FragmentEditBeautifyBinding binding40 = editBeautifyFragment.binding;
                    if (binding40 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding40.hintText.setVisibility(View.GONE);

                    FragmentEditBeautifyBinding binding41 = editBeautifyFragment.binding;
                    if (binding41 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding41.valueText.setVisibility(View.VISIBLE);

                    FragmentEditBeautifyBinding binding42 = editBeautifyFragment.binding;
                    if (binding42 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding42.titleText.setVisibility(View.VISIBLE);

                    FragmentEditBeautifyBinding binding43 = editBeautifyFragment.binding;
                    if (binding43 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding43.intensitySeekBar.setVisibility(View.GONE);
                }
                return;

            case 14:
                // File size limits: the three labels are updated only for a non-null item with
                // positive sizeMin and sizeMax; otherwise their earlier text stays.
                EditChangeFileSizeFragment fragment1 = (EditChangeFileSizeFragment) this.owner;
                IdSpecification item = (IdSpecification) of;
                int defaultInt15 = EditChangeFileSizeFragment.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                if (item != null) {
                    int sizeMin = item.sizeMin;
                    if (sizeMin > 0 && item.sizeMax > 0) {
                        FragmentEditFileSizeBinding binding44 = fragment1.binding;
                        if (binding44 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // For sizeMin 10 and sizeMax 50, valueText and minText are formatted with
                        // 10 and maxText with 50; minText uses the image_require_size_ string
                        // while the other two use image_require_size.
                        binding44.valueText.setText(fragment1.getString(R.string.image_require_size,
                                                                        new Object[] {Integer.valueOf(sizeMin)}));

                        FragmentEditFileSizeBinding binding45 = fragment1.binding;
                        if (binding45 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding45.maxText.setText(fragment1.getString(R.string.image_require_size,
                                                                        new Object[] {Integer.valueOf(item.sizeMax)}));

                        FragmentEditFileSizeBinding binding46 = fragment1.binding;
                        if (binding46 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding46.minText.setText(fragment1.getString(R.string.image_require_size_,
                                                                        new Object[] {Integer.valueOf(sizeMin)}));
                    }
                }
                return;

            case 15:
                // Normal sizes: a null or empty list is ignored, so the adapter keeps its previous
                // items instead of being cleared.
                EditNormalSizeFragment fragment2 = (EditNormalSizeFragment) this.owner;
                List<IdSpecification> items2 = (List<IdSpecification>) of;
                int initialPosition = EditNormalSizeFragment.INITIAL_POSITION;

                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                boolean isEmpty = items2 != null ? items2.isEmpty() : true;
                if (!isEmpty) {
                    fragment2.getAdapter().setList(items2);
                }
                break;

            default:
                // Reached for kind 16 and any other kind not listed above; the list is handed to
                // frequentQuestionsAdapter as it is, including null.
                MineFragment mineFragment = (MineFragment) this.owner;
                List bannerList = (List) of;
                int defaultFlag = MineFragment.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                BaseQuickAdapter adapter3 = mineFragment.frequentQuestionsAdapter;
                if (adapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("frequentQuestionsAdapter");
                    throw null;
                }
                adapter3.setList(bannerList);
                return;

        }
    }

    /**
     * Java overload resolution picks the most specific constructor for the argument's type, so a
     * screen with its own constructor gets its own kind even if it also extends BaseActivity; kind
     * 0 serves other BaseActivity instances.
     */
    public UiObserver(BaseActivity owner) {
        kind = 0;
        this.owner = owner;
    }

    public UiObserver(AIPhotoCategoryActivity owner) {
        kind = 1;
        this.owner = owner;
    }

    public UiObserver(AIPhotoOrderActivity owner) {
        kind = 2;
        this.owner = owner;
    }

    public UiObserver(AIPhotoPreviewActivity owner) {
        kind = 3;
        this.owner = owner;
    }

    public UiObserver(HotIdSpecActivity owner) {
        kind = 4;
        this.owner = owner;
    }

    public UiObserver(IDPhotoCategoryActivity owner) {
        kind = 5;
        this.owner = owner;
    }

    public UiObserver(ImageClipActivity owner) {
        kind = 6;
        this.owner = owner;
    }

    public UiObserver(SelectPhotoActivity owner) {
        kind = 7;
        this.owner = owner;
    }

    public UiObserver(SelectPhotoMultiStepActivity owner) {
        kind = 8;
        this.owner = owner;
    }

    public UiObserver(SettingsActivity owner) {
        kind = 9;
        this.owner = owner;
    }

    public UiObserver(LoginDialog owner) {
        kind = 10;
        this.owner = owner;
    }

    public UiObserver(PrivacyPolicyDialog owner) {
        kind = 11;
        this.owner = owner;
    }

    public UiObserver(ServiceAgreementDialog owner) {
        kind = 12;
        this.owner = owner;
    }

    public UiObserver(EditBeautifyFragment owner) {
        kind = 13;
        this.owner = owner;
    }

    public UiObserver(EditChangeFileSizeFragment owner) {
        kind = 14;
        this.owner = owner;
    }

    public UiObserver(EditNormalSizeFragment owner) {
        kind = 15;
        this.owner = owner;
    }

    /**
     * Kind 16 has no case label, so onChanged handles it in the default branch.
     */
    public UiObserver(MineFragment owner) {
        kind = 16;
        this.owner = owner;
    }

}
