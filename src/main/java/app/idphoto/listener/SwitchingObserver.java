/*
 * Sends LiveData values to one of twelve screens through a single Observer class. Each constructor
 * stores the owning activity, dialog or fragment together with a kind number from 0 to 11. On each
 * emission, onChanged switches on that number, casts the owner and the value to the types that
 * screen expects, and writes the value into the owner's view binding, adapter or fields. Every
 * branch reads the owner's binding or adapter directly, so the owner must set them before the
 * first value arrives; a missing binding ends in a thrown exception. Branches that receive a
 * StateData use its state ordinal: 0 opens a loading dialog where handled, 1 reports an error, and
 * 2 reads the data. Two of these branches keep the loading dialog on the owner so that a later
 * state can dismiss it.
 */
package app.idphoto.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.priderix.idphoto.R;
import com.priderix.idphoto.base.BusinessException;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.databinding.ActivityImageClipBinding;
import com.priderix.idphoto.databinding.ActivityPreviewBinding;
import com.priderix.idphoto.databinding.ActivitySearchBinding;
import com.priderix.idphoto.databinding.ActivitySelectPhotoMultiStepBinding;
import com.priderix.idphoto.databinding.DialogChangeFileBinding;
import com.priderix.idphoto.databinding.DialogPrivacyPolicyBinding;
import com.priderix.idphoto.databinding.FragmentEditChangeChothesBinding;
import com.priderix.idphoto.databinding.FragmentHomePageBinding;
import com.priderix.idphoto.databinding.FragmentMineBinding;
import com.priderix.idphoto.entity.api.IdPhotoFace;
import com.priderix.idphoto.entity.api.IdPhotoFaceJsonAdapter;
import com.priderix.idphoto.entity.api.IdPhotoUserInfo;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.entity.api.IdSpecificationJsonAdapter;
import com.priderix.idphoto.entity.dao.Order;
import com.priderix.idphoto.ui.activity.ImageClipActivity;
import com.priderix.idphoto.ui.activity.MainActivity;
import com.priderix.idphoto.ui.activity.PhotoEditActivity;
import com.priderix.idphoto.ui.activity.PreviewActivity;
import com.priderix.idphoto.ui.activity.SearchActivity;
import com.priderix.idphoto.ui.activity.SelectPhotoMultiStepActivity;
import com.priderix.idphoto.ui.adapter.BackgroundColorAdapter;
import com.priderix.idphoto.ui.dialog.ChangeFileDialog;
import com.priderix.idphoto.ui.dialog.ImageClipLoadingDialog;
import com.priderix.idphoto.ui.dialog.LoadingDialog;
import com.priderix.idphoto.ui.dialog.PrivacyPolicyDialog;
import com.priderix.idphoto.ui.fragment.EditBackgroundFragment;
import com.priderix.idphoto.ui.fragment.EditChangeClothesFragment;
import com.priderix.idphoto.ui.fragment.HomePageFragment;
import com.priderix.idphoto.ui.fragment.MineFragment;
import com.priderix.idphoto.ui.fragment.MyOrderFragment;
import com.squareup.moshi.Moshi;

import app.image.border.BorderedCircleTransform;
import app.image.options.LoadOptions;
import app.image.transform.CircleCropTransform;
import app.image.transform.ScaleMode;
import app.json.MoshiHelper;
import app.photo.model.PhotoCategory;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class holds no state beyond the kind and the owner, so one instance serves exactly one
 * screen. The value passed to onChanged must match that screen's branch, or the cast at the start
 * of the branch throws ClassCastException.
 */
public final class SwitchingObserver implements Observer {
    // Selects which owner's observer logic runs in onChanged.
    public final int kind;
    /**
     * The field is typed as Object so that it can hold any of the twelve owners. onChanged casts
     * it back according to kind, so the two fields must always be set as a pair, and each
     * constructor does that.
     */
    public final Object owner;

    /**
     * Each constructor pairs one owner type with a fixed kind, numbered 0 through 11 in
     * declaration order. The switch in onChanged uses the same numbers, so a new owner needs its
     * own constructor, number and case. Kind 0 expects a Bitmap, or null.
     */
    public SwitchingObserver(ImageClipActivity imageClipActivity) {
        this.kind = 0;
        this.owner = imageClipActivity;
    }

    /**
     * Kind 1 expects an Integer count of unpaid orders.
     */
    public SwitchingObserver(MainActivity mainActivity) {
        this.kind = 1;
        this.owner = mainActivity;
    }

    /**
     * Kind 2 expects a StateData whose data, on success, is an IdSpecification.
     */
    public SwitchingObserver(PreviewActivity previewActivity) {
        this.kind = 2;
        this.owner = previewActivity;
    }

    /**
     * Kind 3 expects a List of search history entries, which is handed to the history adapter as
     * is.
     */
    public SwitchingObserver(SearchActivity searchActivity) {
        this.kind = 3;
        this.owner = searchActivity;
    }

    /**
     * Kind 4 expects a StateData whose data, on success, is an IdPhotoFace.
     */
    public SwitchingObserver(SelectPhotoMultiStepActivity selectPhotoMultiStepActivity) {
        this.kind = 4;
        this.owner = selectPhotoMultiStepActivity;
    }

    /**
     * Kind 5 expects an Order whose fileSize and specification dpi set up the dialog.
     */
    public SwitchingObserver(ChangeFileDialog changeFileDialog) {
        this.kind = 5;
        this.owner = changeFileDialog;
    }

    /**
     * Kind 6 expects a String of HTML for the policy text.
     */
    public SwitchingObserver(PrivacyPolicyDialog privacyPolicyDialog) {
        this.kind = 6;
        this.owner = privacyPolicyDialog;
    }

    /**
     * Kind 7 expects an IdSpecification whose colours fill the background picker.
     */
    public SwitchingObserver(EditBackgroundFragment editBackgroundFragment) {
        this.kind = 7;
        this.owner = editBackgroundFragment;
    }

    /**
     * Kind 8 expects a List of clothes items.
     */
    public SwitchingObserver(EditChangeClothesFragment editChangeClothesFragment) {
        this.kind = 8;
        this.owner = editChangeClothesFragment;
    }

    /**
     * Kind 9 expects a StateData whose data, on success, is a Collection of common sizes.
     */
    public SwitchingObserver(HomePageFragment homePageFragment) {
        this.kind = 9;
        this.owner = homePageFragment;
    }

    /**
     * Kind 10 expects an IdPhotoUserInfo, or null when no user is logged in.
     */
    public SwitchingObserver(MineFragment mineFragment) {
        this.kind = 10;
        this.owner = mineFragment;
    }

    /**
     * Kind 11 expects an updated Order. The default branch of the switch handles it.
     */
    public SwitchingObserver(MyOrderFragment myOrderFragment) {
        this.kind = 11;
        this.owner = myOrderFragment;
    }

    /**
     * Runs on each emission from the observed LiveData. Only the branch chosen by kind runs; it
     * casts obj to its own value type and returns without touching any other owner.
     */
    @Override
    public final void onChanged(Object obj) {
        IdPhotoUserInfo idPhotoUserInfo;
        // Stays null when the main screen has no header view, and in that case the branch below
        // skips the badge update entirely.
        TextView unpaidText = null;
        switch (this.kind) {
            case 0:
                ImageClipActivity imageClipActivity = (ImageClipActivity) this.owner;
                Bitmap bitmap = (Bitmap) obj;
                int imageClipRequestCode = ImageClipActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(imageClipActivity, "this$0");
                // A null bitmap is ignored, which leaves the image already shown and the
                // activity's bitmap field as they were.
                if (bitmap != null) {
                    // The bitmap is stored on the activity as well as shown, so the field and the
                    // displayed image stay the same object.
                    imageClipActivity.bitmap = bitmap;
                    ActivityImageClipBinding activityImageClipBinding = imageClipActivity.binding;
                    if (activityImageClipBinding == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    activityImageClipBinding.scaleImageView.setImage(ImageSource.bitmap(bitmap));
                    ActivityImageClipBinding activityImageClipBinding2 = imageClipActivity.binding;
                    if (activityImageClipBinding2 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // fitClipWindow is posted to the view's message queue rather than called here.
                    // It therefore runs after the current pass returns, once the image view has
                    // taken the new bitmap source.
                    activityImageClipBinding2.scaleImageView.post(imageClipActivity::fitClipWindow);
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.owner;
                Integer num = (Integer) obj;
                int mainRequestCode = MainActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.stringPlus("initData: _unpaidOrderNumber = ", num);
                // The header may be absent; then findViewById is not called and unpaidText stays
                // null.
                View view = mainActivity.headerView;
                if (view != null) {
                    unpaidText = (TextView) view.findViewById(R.id.unpaid_order_number_text);
                }
                if (unpaidText != null) {
                    Intrinsics.checkNotNullExpressionValue(num, "_unpaidOrderNumber");
                    // Example: a count of 3 shows the badge with the text 3. A count of 0, or any
                    // negative count, hides the badge and resets its text to 0.
                    if (num.intValue() > 0) {
                        unpaidText.setVisibility(View.VISIBLE);
                        unpaidText.setText(String.valueOf(num));
                        return;
                    }
                    unpaidText.setVisibility(View.GONE);
                    unpaidText.setText("0");
                    return;
                }
                return;
            case 2:
                PreviewActivity previewActivity = (PreviewActivity) this.owner;
                StateData stateData = (StateData) obj;
                int previewRequestCode = PreviewActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                // Only ordinals 1 and 2 are handled here. Ordinal 0 returns without any change,
                // since this screen shows no loading dialog.
                int ordinal = stateData.state.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        return;
                    }
                    IdSpecification idSpecification = (IdSpecification) stateData.data;
                    // A null payload in the success state leaves both the screen and the stored
                    // specification unchanged.
                    if (idSpecification != null) {
                        // The specification is kept on the activity before the labels are filled,
                        // so the stored value and the text shown come from the same object.
                        previewActivity.specification = idSpecification;
                        ActivityPreviewBinding activityPreviewBinding = previewActivity.binding;
                        if (activityPreviewBinding == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        activityPreviewBinding.nameText.setText(idSpecification.name);
                        ActivityPreviewBinding activityPreviewBinding2 = previewActivity.binding;
                        if (activityPreviewBinding2 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        TextView textView = activityPreviewBinding2.sizeText;
                        int sizeMin = idSpecification.sizeMin;
                        int sizeMax = idSpecification.sizeMax;
                        // Only the value -1 counts as "no limit". Traced: min 10 and max 20 give
                        // 10~20kb; min 10 and max -1 give the "greater than" prefix with 10kb; min
                        // -1 and max 50 give the "less than" prefix with 50kb; both -1 give the
                        // "no requirement" text.
                        textView.setText((sizeMin == -1 || sizeMax == -1) ? (sizeMin == -1 || sizeMax != -1) ? (sizeMin != -1 || sizeMax == -1) ? "无要求" : "小于" + sizeMax + "kb" : "大于" + sizeMin + "kb" : sizeMin + "~" + sizeMax + "kb");
                        ActivityPreviewBinding activityPreviewBinding3 = previewActivity.binding;
                        if (activityPreviewBinding3 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        // The width and height in millimetres are boxed and passed as two integer
                        // arguments to the size format resource. For example, 35 and 45 fill its
                        // two slots in that order.
                        activityPreviewBinding3.mmSizeText.setText(previewActivity.getString(R.string.identify_photo_size_mm_format, new Object[]{Integer.valueOf(idSpecification.widthMm), Integer.valueOf(idSpecification.heightMm)}));
                        ActivityPreviewBinding activityPreviewBinding4 = previewActivity.binding;
                        if (activityPreviewBinding4 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        // The pixel size is built the same way, from widthPx and heightPx, with
                        // the pixel format resource.
                        activityPreviewBinding4.pxSizeText.setText(previewActivity.getString(R.string.identify_photo_size_px_format, new Object[]{Integer.valueOf(idSpecification.widthPx), Integer.valueOf(idSpecification.heightPx)}));
                        ActivityPreviewBinding activityPreviewBinding5 = previewActivity.binding;
                        if (activityPreviewBinding5 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        // The colour label always shows the fixed default string; it does not take
                        // a value from the specification.
                        activityPreviewBinding5.colorText.setText(previewActivity.getString(R.string.preview_default_value));
                        ActivityPreviewBinding activityPreviewBinding6 = previewActivity.binding;
                        if (activityPreviewBinding6 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        // The dpi is the single argument of the dpi format resource. The colour
                        // adapter is then refilled from the specification's colours.
                        activityPreviewBinding6.dpiText.setText(previewActivity.getString(R.string.preview_dpi_format, new Object[]{Integer.valueOf(idSpecification.dpi)}));
                        ((BackgroundColorAdapter) previewActivity.defaultColorAdapter.getValue()).setList(idSpecification.colors);
                        return;
                    }
                    return;
                }
                // Ordinal 1 shows a short toast with a fixed load-error text, and every label
                // keeps its previous value.
                ToastUtils.showShort("规格详情数据加载出错", new Object[0]);
                return;
            case 3:
                SearchActivity searchActivity = (SearchActivity) this.owner;
                List list = (List) obj;
                int searchRequestCode = SearchActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // The history adapter must be created before any history arrives. Otherwise the
                // uninitialized-property exception names mSearchHistoryAdapter.
                BaseQuickAdapter baseQuickAdapter = searchActivity.searchHistoryAdapter;
                if (baseQuickAdapter == null) {
                    Intrinsics.throwUninitializedProperty("mSearchHistoryAdapter");
                    throw null;
                }
                // The list reaches the adapter before the empty check, so an empty list also
                // clears any rows shown earlier.
                baseQuickAdapter.setList(list);
                // An empty list hides both the history list and the clear button. A single entry
                // or more shows both.
                if (list.isEmpty()) {
                    ActivitySearchBinding activitySearchBinding = searchActivity.binding;
                    if (activitySearchBinding == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    activitySearchBinding.historyList.setVisibility(View.GONE);
                    ActivitySearchBinding activitySearchBinding2 = searchActivity.binding;
                    if (activitySearchBinding2 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    activitySearchBinding2.clearButton.setVisibility(View.GONE);
                    return;
                }
                ActivitySearchBinding activitySearchBinding3 = searchActivity.binding;
                if (activitySearchBinding3 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                activitySearchBinding3.historyList.setVisibility(View.VISIBLE);
                ActivitySearchBinding activitySearchBinding4 = searchActivity.binding;
                if (activitySearchBinding4 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                activitySearchBinding4.clearButton.setVisibility(View.VISIBLE);
                return;
            case 4:
                SelectPhotoMultiStepActivity selectPhotoMultiStepActivity = (SelectPhotoMultiStepActivity) this.owner;
                StateData stateData2 = (StateData) obj;
                int selectPhotoRequestCode = SelectPhotoMultiStepActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(selectPhotoMultiStepActivity, "this$0");
                int ordinal2 = stateData2.state.ordinal();
                // Each loading state builds a new dialog and stores it on the activity, replacing
                // any earlier reference. The error and success branches later dismiss whichever
                // dialog is stored at that moment.
                if (ordinal2 == 0) {
                    SelectPhotoRefresh selectPhotoRefresh = new SelectPhotoRefresh(selectPhotoMultiStepActivity);
                    ImageClipLoadingDialog imageClipLoadingDialog = new ImageClipLoadingDialog(null, selectPhotoRefresh);
                    selectPhotoMultiStepActivity.loadingDialog = imageClipLoadingDialog;
                    imageClipLoadingDialog.show(selectPhotoMultiStepActivity.getSupportFragmentManager(), "LoadingDialog");
                    return;
                } else if (ordinal2 == 1) {
                    Throwable error = stateData2.error;
                    // A cancelled load returns at once. No message is shown, and the stored
                    // loading dialog is not dismissed by this branch.
                    if (error instanceof CancellationException) {
                        return;
                    }
                    // A BusinessException shows its own message text as is. Any other error shows
                    // the fixed list-data error string instead.
                    if (error instanceof BusinessException) {
                        ActivitySelectPhotoMultiStepBinding activitySelectPhotoMultiStepBinding = selectPhotoMultiStepActivity.binding;
                        if (activitySelectPhotoMultiStepBinding == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        activitySelectPhotoMultiStepBinding.messageText.setText(error.getMessage());
                    } else {
                        ActivitySelectPhotoMultiStepBinding activitySelectPhotoMultiStepBinding2 = selectPhotoMultiStepActivity.binding;
                        if (activitySelectPhotoMultiStepBinding2 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        activitySelectPhotoMultiStepBinding2.messageText.setText(selectPhotoMultiStepActivity.getString(R.string.select_photo_list_data_error));
                    }
                    ActivitySelectPhotoMultiStepBinding activitySelectPhotoMultiStepBinding3 = selectPhotoMultiStepActivity.binding;
                    if (activitySelectPhotoMultiStepBinding3 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The message view is shown here for both kinds of error, before the delayed
                    // hide below is scheduled.
                    activitySelectPhotoMultiStepBinding3.messageText.setVisibility(View.VISIBLE);
                    ActivitySelectPhotoMultiStepBinding activitySelectPhotoMultiStepBinding4 = selectPhotoMultiStepActivity.binding;
                    if (activitySelectPhotoMultiStepBinding4 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The message is made visible first. The hiding is then posted to run
                    // 3000 ms (3 s) later on the same view's queue.
                    activitySelectPhotoMultiStepBinding4.messageText.postDelayed(() -> activitySelectPhotoMultiStepBinding4.messageText.setVisibility(View.GONE), 3000);
                    ImageClipLoadingDialog imageClipLoadingDialog2 = selectPhotoMultiStepActivity.loadingDialog;
                    // The isAdded check avoids dismissing a dialog that is not attached. A null
                    // field means no loading state was seen, so there is nothing to close.
                    if (imageClipLoadingDialog2 != null && imageClipLoadingDialog2.isAdded()) {
                        imageClipLoadingDialog2.dismiss();
                        return;
                    }
                    return;
                } else if (ordinal2 != 2) {
                    return;
                } else {
                    IdPhotoFace idPhotoFace = (IdPhotoFace) stateData2.data;
                    // A null face, or a null specification on the view model, ends the branch
                    // without dismissing the dialog and without navigating.
                    if (idPhotoFace != null) {
                        IdSpecification idSpecification2 = selectPhotoMultiStepActivity.getViewModel().idSpecification;
                        if (idSpecification2 != null) {
                            // For these two categories the output size comes from the segmented
                            // result. For example, segmentWidth 600 and segmentHeight 800 give
                            // widthPx 600, heightPx 800 and dpi 72, and a null segment size
                            // becomes 0. Other categories keep the specification's own size. In
                            // both cases the view model's object is changed in place.
                            if (idSpecification2.type == PhotoCategory.CHANGE_BACKGROUND || idSpecification2.type == PhotoCategory.HUMAN_MATTING) {
                                Integer segmentWidth = idPhotoFace.segmentWidth;
                                idSpecification2.widthPx = segmentWidth == null ? 0 : segmentWidth.intValue();
                                Integer segmentHeight = idPhotoFace.segmentHeight;
                                idSpecification2.heightPx = segmentHeight == null ? 0 : segmentHeight.intValue();
                                idSpecification2.dpi = 72;
                            }
                            // The dialog is dismissed before the next activity starts, so it is
                            // not left attached behind the edit screen.
                            ImageClipLoadingDialog imageClipLoadingDialog3 = selectPhotoMultiStepActivity.loadingDialog;
                            if (imageClipLoadingDialog3 != null && imageClipLoadingDialog3.isAdded()) {
                                imageClipLoadingDialog3.dismiss();
                            }
                            Intent intent = new Intent(selectPhotoMultiStepActivity, PhotoEditActivity.class);
                            // photoSource is set before serialization so that the value is carried
                            // in the JSON extra.
                            idPhotoFace.photoSource = "相册";
                            MoshiHelper moshiHelper = MoshiHelper.INSTANCE;
                            Moshi moshi = MoshiHelper.getMoshi();
                            // The face and the specification travel as JSON strings written by
                            // their Moshi adapters, under the keys idPhotoFace and
                            // idSpecification, rather than as Parcelable objects.
                            intent.putExtra("idPhotoFace", new IdPhotoFaceJsonAdapter(moshi).toJson(idPhotoFace));
                            Moshi moshi2 = MoshiHelper.getMoshi();
                            intent.putExtra("idSpecification", new IdSpecificationJsonAdapter(moshi2).toJson(idSpecification2));
                            // originalImage carries the current value of the view model's saved
                            // path LiveData. It is null if that LiveData has no value yet.
                            intent.putExtra("originalImage", selectPhotoMultiStepActivity.getViewModel().getSavedImagePath().getValue());
                            selectPhotoMultiStepActivity.startActivity(intent);
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 5:
                ChangeFileDialog changeFileDialog = (ChangeFileDialog) this.owner;
                Order order = (Order) obj;
                int changeFileRequestCode = ChangeFileDialog.defaultValue;
                Intrinsics.checkNotNullParameter(changeFileDialog, "this$0");
                // Example: an order fileSize of 40 gives 35, which becomes both minSize and the
                // seek bar's progress. A fileSize below 5 gives a negative number; the seek bar
                // clamps it to its minimum, while minSize keeps it unchanged.
                int fileSize = order.fileSize - 5;
                changeFileDialog.minSize = fileSize;
                DialogChangeFileBinding dialogChangeFileBinding = changeFileDialog.binding;
                if (dialogChangeFileBinding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                dialogChangeFileBinding.seekBar.setProgress(fileSize);
                // Only the dpi values 72, 300 and 350 are matched. Each match gives that option
                // the selected background, the other two the plain one, and the description its
                // hint. Any other dpi changes none of the three options and leaves the text as it
                // was.
                int dpi = order.idSpecification.dpi;
                if (dpi != 72) {
                    if (dpi != 300) {
                        if (dpi == 350) {
                            DialogChangeFileBinding dialogChangeFileBinding2 = changeFileDialog.binding;
                            if (dialogChangeFileBinding2 == null) {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                            dialogChangeFileBinding2.option350Dpi.setBackgroundResource(R.drawable.dpi_optioned);
                            DialogChangeFileBinding dialogChangeFileBinding3 = changeFileDialog.binding;
                            if (dialogChangeFileBinding3 == null) {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                            dialogChangeFileBinding3.option72Dpi.setBackgroundResource(R.drawable.dpi_optional);
                            DialogChangeFileBinding dialogChangeFileBinding4 = changeFileDialog.binding;
                            if (dialogChangeFileBinding4 == null) {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                            dialogChangeFileBinding4.option300Dpi.setBackgroundResource(R.drawable.dpi_optional);
                            DialogChangeFileBinding dialogChangeFileBinding5 = changeFileDialog.binding;
                            if (dialogChangeFileBinding5 == null) {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                            dialogChangeFileBinding5.descriptionText.setText(changeFileDialog.getString(R.string.change_file_dpi_350_hint));
                        }
                    } else {
                        DialogChangeFileBinding dialogChangeFileBinding6 = changeFileDialog.binding;
                        if (dialogChangeFileBinding6 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        dialogChangeFileBinding6.option300Dpi.setBackgroundResource(R.drawable.dpi_optioned);
                        DialogChangeFileBinding dialogChangeFileBinding7 = changeFileDialog.binding;
                        if (dialogChangeFileBinding7 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        dialogChangeFileBinding7.option72Dpi.setBackgroundResource(R.drawable.dpi_optional);
                        DialogChangeFileBinding dialogChangeFileBinding8 = changeFileDialog.binding;
                        if (dialogChangeFileBinding8 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        dialogChangeFileBinding8.option350Dpi.setBackgroundResource(R.drawable.dpi_optional);
                        DialogChangeFileBinding dialogChangeFileBinding9 = changeFileDialog.binding;
                        if (dialogChangeFileBinding9 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        dialogChangeFileBinding9.descriptionText.setText(changeFileDialog.getString(R.string.change_file_dpi_300_hint));
                    }
                } else {
                    DialogChangeFileBinding dialogChangeFileBinding10 = changeFileDialog.binding;
                    if (dialogChangeFileBinding10 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    dialogChangeFileBinding10.option72Dpi.setBackgroundResource(R.drawable.dpi_optioned);
                    DialogChangeFileBinding dialogChangeFileBinding11 = changeFileDialog.binding;
                    if (dialogChangeFileBinding11 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    dialogChangeFileBinding11.option300Dpi.setBackgroundResource(R.drawable.dpi_optional);
                    DialogChangeFileBinding dialogChangeFileBinding12 = changeFileDialog.binding;
                    if (dialogChangeFileBinding12 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    dialogChangeFileBinding12.option350Dpi.setBackgroundResource(R.drawable.dpi_optional);
                    DialogChangeFileBinding dialogChangeFileBinding13 = changeFileDialog.binding;
                    if (dialogChangeFileBinding13 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    dialogChangeFileBinding13.descriptionText.setText(changeFileDialog.getString(R.string.change_file_dpi_72_hint));
                }
                // maxSize takes the order's specification dpi after the option styling, whichever
                // dpi branch ran.
                changeFileDialog.maxSize = order.idSpecification.dpi;
                return;
            case 6:
                PrivacyPolicyDialog privacyPolicyDialog = (PrivacyPolicyDialog) this.owner;
                String str = (String) obj;
                int privacyDefault = PrivacyPolicyDialog.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(privacyPolicyDialog, "this$0");
                // Html.fromHtml with a flags argument exists only from API 24, so older devices
                // use the single-argument form. Flag 0 is the legacy mode.
                if (Build.VERSION.SDK_INT < 24) {
                    DialogPrivacyPolicyBinding dialogPrivacyPolicyBinding = privacyPolicyDialog.binding;
                    if (dialogPrivacyPolicyBinding == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    dialogPrivacyPolicyBinding.contentEdit.setText(Html.fromHtml(str));
                } else {
                    DialogPrivacyPolicyBinding dialogPrivacyPolicyBinding2 = privacyPolicyDialog.binding;
                    if (dialogPrivacyPolicyBinding2 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    dialogPrivacyPolicyBinding2.contentEdit.setText(Html.fromHtml(str, 0));
                }
                DialogPrivacyPolicyBinding dialogPrivacyPolicyBinding3 = privacyPolicyDialog.binding;
                if (dialogPrivacyPolicyBinding3 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // The view is made clickable and given a LinkMovementMethod so that taps on links
                // in the rendered HTML are handled. Without it the link spans are shown but do not
                // respond.
                dialogPrivacyPolicyBinding3.contentEdit.setClickable(true);
                DialogPrivacyPolicyBinding dialogPrivacyPolicyBinding4 = privacyPolicyDialog.binding;
                if (dialogPrivacyPolicyBinding4 != null) {
                    dialogPrivacyPolicyBinding4.contentEdit.setMovementMethod(new LinkMovementMethod());
                    return;
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            case 7:
                EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment) this.owner;
                IdSpecification idSpecification3 = (IdSpecification) obj;
                int editBackgroundRequestCode = EditBackgroundFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(editBackgroundFragment, "this$0");
                // Each emission replaces the whole background list with the specification's
                // colours; entries are not merged.
                editBackgroundFragment.getBackgroundsAdapter().setList(idSpecification3.colors);
                return;
            case 8:
                EditChangeClothesFragment editChangeClothesFragment = (EditChangeClothesFragment) this.owner;
                List list2 = (List) obj;
                int clothesInitialIndex = EditChangeClothesFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(editChangeClothesFragment, "this$0");
                // After the list is replaced, the recycler scrolls back to position 0, so a new
                // clothes list is shown from its first item.
                editChangeClothesFragment.getAdapter().setList(list2);
                FragmentEditChangeChothesBinding fragmentEditChangeChothesBinding = editChangeClothesFragment.binding;
                if (fragmentEditChangeChothesBinding != null) {
                    fragmentEditChangeChothesBinding.clothesRecycler.smoothScrollToPosition(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            case 9:
                HomePageFragment homePageFragment = (HomePageFragment) this.owner;
                StateData stateData3 = (StateData) obj;
                int homeInitialPosition = HomePageFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(homePageFragment, "this$0");
                // Any loading dialog still attached is dismissed before the state is read, on
                // every emission. A new loading state therefore replaces the old dialog instead of
                // stacking a second one.
                LoadingDialog loadingDialog = homePageFragment.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                int ordinal3 = stateData3.state.ordinal();
                if (ordinal3 == 0) {
                    LoadingDialog loadingDialog2 = new LoadingDialog();
                    homePageFragment.loadingDialog = loadingDialog2;
                    loadingDialog2.show(homePageFragment.getChildFragmentManager(), "LoadingDialog");
                    return;
                } else if (ordinal3 != 1) {
                    if (ordinal3 != 2) {
                        return;
                    }
                    Collection collection = (Collection) stateData3.data;
                    boolean noData = true;
                    // Null and empty both count as no data. For example, an empty list hides
                    // contentView and shows emptyView, while a list of 4 items shows the content
                    // and hands those 4 items to the adapter.
                    if (collection != null && !collection.isEmpty()) {
                        noData = false;
                    }
                    if (noData) {
                        FragmentHomePageBinding fragmentHomePageBinding = homePageFragment.binding;
                        if (fragmentHomePageBinding == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        fragmentHomePageBinding.contentView.setVisibility(View.GONE);
                        FragmentHomePageBinding fragmentHomePageBinding2 = homePageFragment.binding;
                        if (fragmentHomePageBinding2 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        fragmentHomePageBinding2.emptyView.setVisibility(View.VISIBLE);
                        return;
                    }
                    FragmentHomePageBinding fragmentHomePageBinding3 = homePageFragment.binding;
                    if (fragmentHomePageBinding3 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    fragmentHomePageBinding3.contentView.setVisibility(View.VISIBLE);
                    FragmentHomePageBinding fragmentHomePageBinding4 = homePageFragment.binding;
                    if (fragmentHomePageBinding4 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    fragmentHomePageBinding4.emptyView.setVisibility(View.GONE);
                    // The data is cast again from stateData3 at this point; it is the same
                    // collection that the empty check tested.
                    homePageFragment.getCommonSizeAdapter().setList((Collection) stateData3.data);
                    return;
                } else {
                    // Ordinal 1 shows a short toast with a fixed load-error text and leaves both
                    // content and empty views as they were.
                    ToastUtils.showShort("证件照数据加载出错", new Object[0]);
                    return;
                }
            case 10:
                MineFragment mineFragment = (MineFragment) this.owner;
                idPhotoUserInfo = (IdPhotoUserInfo) obj;
                int mineDefaultFlag = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                // A null user means logged out, and the else branch below resets every profile
                // field.
                if (idPhotoUserInfo != null) {
                    Intrinsics.stringPlus("initData: 已登录用户信息 = ", idPhotoUserInfo);
                    FragmentMineBinding fragmentMineBinding = mineFragment.binding;
                    if (fragmentMineBinding == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    fragmentMineBinding.nicknameText.setText(idPhotoUserInfo.nickname);
                    FragmentMineBinding fragmentMineBinding2 = mineFragment.binding;
                    if (fragmentMineBinding2 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The user id label is the fixed prefix followed by the numeric id; for
                    // example, id 1024 appears after the prefix as 1024.
                    fragmentMineBinding2.userIdText.setText(Intrinsics.stringPlus("用户ID: ", Long.valueOf(idPhotoUserInfo.id)));
                    FragmentMineBinding fragmentMineBinding3 = mineFragment.binding;
                    if (fragmentMineBinding3 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    fragmentMineBinding3.memberInfoLayout.setVisibility(View.VISIBLE);
                    // VIP styling depends on isVipNow(). That is separate from the isVip flag
                    // checked further down, which only changes the expiry label.
                    if (idPhotoUserInfo.isVipNow()) {
                        FragmentMineBinding fragmentMineBinding4 = mineFragment.binding;
                        if (fragmentMineBinding4 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        // VIP avatars load through Glide with a bordered circle transform, built
                        // from the arguments 2 and the parsed colour. The default header drawable
                        // is shown until the image arrives.
                        RequestBuilder vipRequest = ((RequestBuilder) Glide.with(fragmentMineBinding4.avatarView).load(idPhotoUserInfo.headImage).placeholder(R.drawable.mine_header_default)).apply(LoadOptions.forTransformation(new BorderedCircleTransform(2, Color.parseColor("#FF8E00"))));
                        FragmentMineBinding fragmentMineBinding5 = mineFragment.binding;
                        if (fragmentMineBinding5 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        vipRequest.into(fragmentMineBinding5.avatarView);
                        FragmentMineBinding fragmentMineBinding6 = mineFragment.binding;
                        if (fragmentMineBinding6 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        fragmentMineBinding6.vipBadge.setVisibility(View.VISIBLE);
                        FragmentMineBinding fragmentMineBinding7 = mineFragment.binding;
                        if (fragmentMineBinding7 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        fragmentMineBinding7.levelIcon.setImageResource(R.drawable.icon_vip);
                        // With no end time the expiry text is not touched here.
                        LocalDateTime vipEndTime = idPhotoUserInfo.vipEndTime;
                        if (vipEndTime != null) {
                            // The date uses the pattern yyyy.MM.dd: a four-digit year, then
                            // two-digit month and day, separated by dots.
                            String vipDate = vipEndTime.format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
                            FragmentMineBinding fragmentMineBinding8 = mineFragment.binding;
                            if (fragmentMineBinding8 == null) {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                            fragmentMineBinding8.vipExpiryText.setText(mineFragment.getString(R.string.fragment_mine_vip_expiry, vipDate));
                        }
                        // When isVip equals 1, the fixed permanent-member label overwrites the
                        // date text set just above. Because this check comes after the date
                        // formatting, the label wins when both apply.
                        if (idPhotoUserInfo.isVip == 1) {
                            FragmentMineBinding fragmentMineBinding9 = mineFragment.binding;
                            if (fragmentMineBinding9 != null) {
                                fragmentMineBinding9.vipExpiryText.setText("永久会员");
                                return;
                            } else {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                        }
                        return;
                    }
                    // This path is reached only by a logged-in user for whom isVipNow() is false.
                    FragmentMineBinding fragmentMineBinding10 = mineFragment.binding;
                    if (fragmentMineBinding10 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // Non-VIP avatars load with the same placeholder but without a border, using
                    // the shared circle-crop options.
                    RequestBuilder<Drawable> commonRequest = (RequestBuilder) Glide.with(fragmentMineBinding10.avatarView).load(idPhotoUserInfo.headImage).placeholder(R.drawable.mine_header_default);
                    // The circle-crop options are built once and then reused.
                    if (LoadOptions.circleCropOptions == null) {
                        LoadOptions options = new LoadOptions().transformWith(ScaleMode.circleCropMode, new CircleCropTransform());
                        options.lock();
                        LoadOptions.circleCropOptions = options;
                    }
                    RequestBuilder<Drawable> circleRequest = commonRequest.apply(LoadOptions.circleCropOptions);
                    FragmentMineBinding fragmentMineBinding11 = mineFragment.binding;
                    if (fragmentMineBinding11 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    circleRequest.into(fragmentMineBinding11.avatarView);
                    FragmentMineBinding fragmentMineBinding12 = mineFragment.binding;
                    if (fragmentMineBinding12 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The VIP badge is hidden and the common level icon is shown, reversing
                    // whatever the VIP branch may have set before.
                    fragmentMineBinding12.vipBadge.setVisibility(View.GONE);
                    FragmentMineBinding fragmentMineBinding13 = mineFragment.binding;
                    if (fragmentMineBinding13 != null) {
                        fragmentMineBinding13.levelIcon.setImageResource(R.drawable.icon_common);
                        return;
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    // The logged-out avatar is set straight from the default drawable, with no
                    // Glide request.
                    FragmentMineBinding fragmentMineBinding14 = mineFragment.binding;
                    if (fragmentMineBinding14 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    fragmentMineBinding14.avatarView.setImageResource(R.drawable.mine_header_default);
                    FragmentMineBinding fragmentMineBinding15 = mineFragment.binding;
                    if (fragmentMineBinding15 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    fragmentMineBinding15.nicknameText.setText(mineFragment.getString(R.string.not_logged_in));
                    FragmentMineBinding fragmentMineBinding16 = mineFragment.binding;
                    if (fragmentMineBinding16 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    fragmentMineBinding16.userIdText.setText(mineFragment.getString(R.string.login_hint_text));
                    FragmentMineBinding fragmentMineBinding17 = mineFragment.binding;
                    if (fragmentMineBinding17 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The expiry text is cleared and the member info layout is hidden, so no VIP
                    // details remain from a previous user.
                    fragmentMineBinding17.vipExpiryText.setText("");
                    FragmentMineBinding fragmentMineBinding18 = mineFragment.binding;
                    if (fragmentMineBinding18 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    fragmentMineBinding18.memberInfoLayout.setVisibility(View.GONE);
                    FragmentMineBinding fragmentMineBinding19 = mineFragment.binding;
                    if (fragmentMineBinding19 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    fragmentMineBinding19.vipBadge.setVisibility(View.GONE);
                    FragmentMineBinding fragmentMineBinding20 = mineFragment.binding;
                    if (fragmentMineBinding20 != null) {
                        fragmentMineBinding20.levelIcon.setImageResource(R.drawable.icon_common);
                        return;
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
            default:
                // This branch runs for kind 11 and for any other kind value.
                MyOrderFragment myOrderFragment = (MyOrderFragment) this.owner;
                Order order2 = (Order) obj;
                int orderDefaultFlag = MyOrderFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(myOrderFragment, "this$0");
                // A linear search by orderId over the adapter's current data. For example, ids 7,
                // 9 and 12 with an incoming 9 stop at index 1; when nothing matches, orderIndex
                // ends at -1.
                Iterator<Order> it = (Iterator) myOrderFragment.getOrderAdapter().getData().iterator();
                int orderIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        orderIndex = -1;
                        break;
                    } else if (it.next().orderId == order2.orderId) {
                        break;
                    } else {
                        orderIndex++;
                    }
                }
                // A found order is replaced at the same position, and only that row is redrawn. An
                // order that is not in the list is ignored rather than appended.
                if (orderIndex >= 0) {
                    List<Order> orders = (List) myOrderFragment.getOrderAdapter().getData();
                    Intrinsics.checkNotNullExpressionValue(order2, "it");
                    orders.set(orderIndex, order2);
                    myOrderFragment.getOrderAdapter().notifyItemChanged(orderIndex);
                    return;
                }
                return;
        }
    }
}
