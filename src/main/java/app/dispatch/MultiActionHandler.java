/*
 * Bundles several small callbacks into one class: each constructor stores a mode and two captured
 * objects, and whichever interface method fires casts host and peer back to the types that
 * constructor took. onItemClick moves a selection highlight in a list adapter, smooth-scrolls the
 * tapped list to the row and pushes the chosen item into the owning screen or its view model.
 * callback runs a supplied action when every permission is granted and otherwise shows a short
 * toast. onOptionMatched copies config options into a capture-request builder, so the mode must
 * fit the method called or the casts fail.
 */
package app.dispatch;

import android.view.View;
import android.widget.Toast;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.Config;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priderix.idphoto.databinding.ActivityAiPhotoCategoryBinding;
import com.priderix.idphoto.databinding.ActivityIdPhotoCategoryBinding;
import com.priderix.idphoto.databinding.FragmentEditBackgroundBinding;
import com.priderix.idphoto.databinding.FragmentEditChangeChothesBinding;
import com.priderix.idphoto.databinding.FragmentEditNormalSizeBinding;
import com.priderix.idphoto.entity.Cloth;
import com.priderix.idphoto.entity.api.AIPhotoCategory;
import com.priderix.idphoto.entity.api.IdCategory;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.ui.activity.AIPhotoCategoryActivity;
import com.priderix.idphoto.ui.activity.AIPhotoOrderActivity;
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity;
import com.priderix.idphoto.ui.activity.IDPhotoCategoryActivity;
import com.priderix.idphoto.ui.activity.OrderDetailActivity;
import com.priderix.idphoto.ui.adapter.AIPhotoCategoryAdapter;
import com.priderix.idphoto.ui.adapter.ChangeClothesAdapter;
import com.priderix.idphoto.ui.adapter.EditBackgroundsAdapter;
import com.priderix.idphoto.ui.adapter.EditNormalSizeAdapter;
import com.priderix.idphoto.ui.adapter.FashionColorAdapter;
import com.priderix.idphoto.ui.adapter.IDPhotoCategoryAdapter;
import com.priderix.idphoto.ui.fragment.EditBackgroundFragment;
import com.priderix.idphoto.ui.fragment.EditChangeClothesFragment;
import com.priderix.idphoto.ui.fragment.EditNormalSizeFragment;
import com.priderix.idphoto.ui.view.CenterLayoutManager;
import com.priderix.idphoto.viewmodel.PhotoEditViewModel;

import java.util.List;

import app.photo.model.BackgroundStyle;
import app.photo.model.FaceCheckResult;
import app.idphoto.repo.ClothesProvider;
import app.idphoto.repo.ReportUseChangeBackgroundKt;
import app.idphoto.repo.ReportUseChangeClothKt;
import app.idphoto.repo.UserBehaviorReporter;

import app.photo.model.BackgroundItem;



import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Implements three listener interfaces at once so one instance type can serve as an item-click
 * listener, a permission callback or a config option matcher, chosen by the constructor used.
 */
public final class MultiActionHandler implements Config.OptionMatcher, OnItemClickListener, PermissionUtils.SingleCallback {
    // Selects which of the captured host/peer pairs and which behaviour this instance handles.
    public final int mode;
    /**
     * Captured object whose type depends on mode: an activity, fragment, layout manager, Kotlin
     * Function0 or capture-request builder, cast back inside each branch.
     */
    public final Object host;
    /**
     * Second captured object, paired with host by the constructor and cast back by the same mode;
     * its type likewise varies per mode.
     */
    public final Object peer;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Modes 1, 4, 6 and 7 have their own cases; every other mode, including 8 from the
        // EditNormalSizeFragment constructor, falls into default.
        switch (this.mode) {
            case 1:
                {
                    AIPhotoCategoryActivity activity = (AIPhotoCategoryActivity) host;
                    CenterLayoutManager layoutManager = (CenterLayoutManager) peer;
                    int activityTag = AIPhotoCategoryActivity.initMarker;
                    // These checks throw if a captured reference is null; the quoted names only
                    // label the failure message.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(layoutManager, "$aiPhotoCategoryLayoutManager");
                    // Reading the tapped item first means an index past the adapter data throws
                    // before any scrolling or selection change happens.
                    AIPhotoCategory category = (AIPhotoCategory) activity.getCategoryAdapter().getData().get(position);
                    ActivityAiPhotoCategoryBinding binding = activity.binding;
                    // A null binding means the activity's view is not set up yet; the helper
                    // throws, so the following throw null is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = binding.firstRecyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvAiPhotoCategory");
                    // A fresh RecyclerView.State is handed to the layout manager, which performs
                    // the smooth scroll that brings the tapped row into view.
                    layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                    AIPhotoCategoryAdapter aiAdapter = activity.getCategoryAdapter();
                    // Both the old and the new row are rebound so the old one loses its highlight
                    // and the new one gains it; e.g. previous 2 and tap 5 refresh rows 2 and 5,
                    // while tapping the selected row refreshes it twice.
                    int previous = aiAdapter.selectedPosition;
                    aiAdapter.selectedPosition = position;
                    aiAdapter.notifyItemChanged(previous);
                    aiAdapter.notifyItemChanged(aiAdapter.selectedPosition);
                    // Swaps the second list's contents for the tapped category's portrait list.
                    activity.getPortraitAdapter().setList(category.portraitList);
                    return;
                }
            case 4:
                {
                    CenterLayoutManager layoutManager = (CenterLayoutManager) host;
                    IDPhotoCategoryActivity activity = (IDPhotoCategoryActivity) peer;
                    int tag = IDPhotoCategoryActivity.initMarker;
                    Intrinsics.checkNotNullParameter(layoutManager, "$idPhotoCategoryLayoutManager");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ActivityIdPhotoCategoryBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = binding.firstRecyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvIdPhotoCategories");
                    layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                    // The category adapter is a lateinit-style field, so it is null-checked before
                    // the selection swap.
                    IDPhotoCategoryAdapter idAdapter = activity.mIdPhotoCategoryAdapter;
                    if (idAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mIdPhotoCategoryAdapter");
                        throw null;
                    }
                    int previous = idAdapter.selectedPosition;
                    idAdapter.selectedPosition = position;
                    idAdapter.notifyItemChanged(previous);
                    idAdapter.notifyItemChanged(idAdapter.selectedPosition);
                    // The field is read again with the same guard before taking the tapped
                    // category from its data.
                    BaseQuickAdapter idAdapter2 = activity.mIdPhotoCategoryAdapter;
                    if (idAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mIdPhotoCategoryAdapter");
                        throw null;
                    }
                    IdCategory category = (IdCategory) idAdapter2.getData().get(position);
                    BaseQuickAdapter infoAdapter = activity.mIdPhotoInfoAdapter;
                    if (infoAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mIdPhotoInfoAdapter");
                        throw null;
                    }
                    // setList replaces the whole specification list, dropping whatever the
                    // previous category showed.
                    infoAdapter.setList(category.getIdSpecifications());
                    // Only the category whose id is 1000L gets an extra custom specification
                    // inserted at index 0, ahead of the entries just set.
                    if (category.getId() == 1000L) {
                        BaseQuickAdapter infoAdapter1 = activity.mIdPhotoInfoAdapter;
                        if (infoAdapter1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mIdPhotoInfoAdapter");
                            throw null;
                        }
                        infoAdapter1.addData(0, IdSpecification.getCustom());
                    }
                    return;
                }
            case 6:
                {
                    CenterLayoutManager layoutManager = (CenterLayoutManager) host;
                    EditBackgroundFragment fragment = (EditBackgroundFragment) peer;
                    int tag = EditBackgroundFragment.initMarker;
                    Intrinsics.checkNotNullParameter(layoutManager, "$fashionLayoutManager");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentEditBackgroundBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = binding.templateList;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvFashionColors");
                    layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                    // The template list's selection is set to -1 while the colour list takes the
                    // tap, so only one of the two lists in this fragment shows a selection.
                    EditBackgroundsAdapter backgroundsAdapter = fragment.getBackgroundsAdapter();
                    int previous = backgroundsAdapter.selectedPosition;
                    backgroundsAdapter.selectedPosition = -1;
                    backgroundsAdapter.notifyItemChanged(previous);
                    backgroundsAdapter.notifyItemChanged(backgroundsAdapter.selectedPosition);
                    FashionColorAdapter colorAdapter = fragment.getFashionColorAdapter();
                    int previousColor = colorAdapter.selectedPosition;
                    colorAdapter.selectedPosition = position;
                    colorAdapter.notifyItemChanged(previousColor);
                    colorAdapter.notifyItemChanged(colorAdapter.selectedPosition);
                    // The tapped colour becomes the photo colour and the image URI is set to null
                    // right after.
                    fragment.getViewModel().setPhotoColor((BackgroundStyle) fragment.getFashionColorAdapter().getData().get(position));
                    fragment.getViewModel().getImageUri().setValue(null);
                    // The flag makes the usage report go out on the first colour tap; while it
                    // stays true, later taps skip the report.
                    if (!fragment.isInitialized) {
                        UserBehaviorReporter reporter = UserBehaviorReporter.INSTANCE;
                        // The report runs as a coroutine in the reporter's own scope, so this
                        // click handler returns without waiting for it.
                        BuildersKt.launch(UserBehaviorReporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReportUseChangeBackgroundKt.reportUseChangeBackground(continuation));
                        fragment.isInitialized = true;
                    }
                    return;
                }
            case 7:
                {
                    EditChangeClothesFragment fragment = (EditChangeClothesFragment) host;
                    CenterLayoutManager layoutManager = (CenterLayoutManager) peer;
                    int initialIndex = EditChangeClothesFragment.initMarker;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(layoutManager, "$clothesLayoutManager");
                    FaceCheckResult value = (FaceCheckResult) fragment.getViewModel().getFaceStatus().getValue();
                    // When the face status is roll-degree or side-face oversize, only a toast is
                    // shown: no scroll, no selection and no cloth change. A null status counts as
                    // acceptable and goes on.
                    if (value != null && (value == FaceCheckResult.ROLL_DEGREE_OVERSIZE || value == FaceCheckResult.SIDE_FACE_OVERSIZE)) {
                        ToastUtils.showShort(2131755110);
                    } else {
                        FragmentEditChangeChothesBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = binding.clothesRecycler;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvClothes");
                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                        // The fragment's own selected position is recorded before the adapter
                        // highlight is updated.
                        fragment.selectedPosition = position;
                        // A selectedType of 0 is treated as an unset mode and throws instead of
                        // continuing.
                        int mode = fragment.selectedType;
                        if (mode == 0) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentMode");
                            throw null;
                        }
                        // The current nonzero mode is copied into initialSelection alongside the
                        // tapped position.
                        fragment.initialSelection = mode;
                        ChangeClothesAdapter clothesAdapter = fragment.getAdapter();
                        int previous = clothesAdapter.selectedPosition;
                        clothesAdapter.selectedPosition = position;
                        clothesAdapter.notifyItemChanged(previous);
                        clothesAdapter.notifyItemChanged(clothesAdapter.selectedPosition);
                        // The tapped cloth is posted to the view model's cloth value, then reused
                        // below for the report.
                        Cloth cloth = (Cloth) fragment.getAdapter().getData().get(position);
                        fragment.getViewModel().getCloth().setValue(cloth);
                        // Like the background report, this one is sent once while isLoaded is
                        // still false, then the flag blocks repeats.
                        if (!fragment.isLoaded) {
                            int modeValue = fragment.selectedType;
                            if (modeValue == 0) {
                                Intrinsics.throwUninitializedPropertyAccessException("currentMode");
                                throw null;
                            }
                            // Maps the mode to a clothes category: 1 gives MAN, 2 gives WOMAN and
                            // any other nonzero value gives KID; e.g. selectedType 3 reports KID.
                            String clothCategory = (modeValue == 1 ? ClothesProvider.ClothesCategory.MAN : modeValue == 2 ? ClothesProvider.ClothesCategory.WOMAN : ClothesProvider.ClothesCategory.KID).getValue();
                            UserBehaviorReporter reporter = UserBehaviorReporter.INSTANCE;
                            // The cloth's path is sent as the file name and must be non-null, as
                            // the check below enforces.
                            String clothFileName = cloth.clothPath;
                            Intrinsics.checkNotNullParameter(clothCategory, "clothCategory");
                            Intrinsics.checkNotNullParameter(clothFileName, "clothFileName");
                            BuildersKt.launch(UserBehaviorReporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReportUseChangeClothKt.reportUseChangeCloth(clothCategory, clothFileName, continuation));
                            fragment.isLoaded = true;
                        }
                    }
                    return;
                }
            default:
                {
                    EditNormalSizeFragment fragment = (EditNormalSizeFragment) host;
                    CenterLayoutManager layoutManager = (CenterLayoutManager) peer;
                    int initialPosition = EditNormalSizeFragment.initMarker;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(layoutManager, "$normalSizeLayoutManager");
                    // Here the selection is updated before the binding check and the scroll,
                    // unlike the other cases.
                    EditNormalSizeAdapter sizeAdapter = fragment.getAdapter();
                    int previous = sizeAdapter.selectedPosition;
                    sizeAdapter.selectedPosition = position;
                    sizeAdapter.notifyItemChanged(previous);
                    sizeAdapter.notifyItemChanged(sizeAdapter.selectedPosition);
                    FragmentEditNormalSizeBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView sizeList = binding.sizeList;
                    Intrinsics.checkNotNullExpressionValue(sizeList, "binding.rvNormalSize");
                    layoutManager.smoothScrollToPosition(sizeList, new RecyclerView.State(), position);
                    // The tapped size item is posted to the view model's result state.
                    BackgroundItem item = (BackgroundItem) fragment.getAdapter().getData().get(position);
                    fragment.getViewModel().getResultState().setValue(item);
                    return;
                }
        }
    }

    @Override
    public void callback(boolean isAllGranted, List granted, List deniedForever, List denied) {
        // Modes 2 and 3 have their own cases and every other mode, including 5, goes to default;
        // all three branches behave the same and differ only in which activity type is used as the
        // toast context.
        switch (mode) {
            case 2:
                {
                    kotlin.jvm.functions.Function0 onAllow = (kotlin.jvm.functions.Function0) host;
                    AIPhotoOrderActivity activity = (AIPhotoOrderActivity) peer;
                    int tag = AIPhotoOrderActivity.initMarker;
                    Intrinsics.checkNotNullParameter(onAllow, "$onAllow");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The three permission lists are only null-checked; the decision rests on
                    // isAllGranted alone.
                    Intrinsics.checkNotNullParameter(granted, "$noName_1");
                    Intrinsics.checkNotNullParameter(deniedForever, "$noName_2");
                    Intrinsics.checkNotNullParameter(denied, "$noName_3");
                    // The stored action runs only when every requested permission was granted;
                    // otherwise a fixed short-duration toast (0 is Toast.LENGTH_SHORT) appears on
                    // the captured activity.
                    if (isAllGranted) {
                        onAllow.invoke();
                    } else {
                        Toast.makeText(activity, "没有保存图片权限", 0).show();
                    }
                    return;
                }
            case 3:
                {
                    kotlin.jvm.functions.Function0 onAllow = (kotlin.jvm.functions.Function0) host;
                    CartoonAvatarActivity activity = (CartoonAvatarActivity) peer;
                    int tag = CartoonAvatarActivity.initMarker;
                    Intrinsics.checkNotNullParameter(onAllow, "$onAllow");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(granted, "$noName_1");
                    Intrinsics.checkNotNullParameter(deniedForever, "$noName_2");
                    Intrinsics.checkNotNullParameter(denied, "$noName_3");
                    if (isAllGranted) {
                        onAllow.invoke();
                    } else {
                        Toast.makeText(activity, "没有保存图片权限", 0).show();
                    }
                    return;
                }
            default:
                {
                    kotlin.jvm.functions.Function0 onAllow = (kotlin.jvm.functions.Function0) host;
                    OrderDetailActivity activity = (OrderDetailActivity) peer;
                    int tag = OrderDetailActivity.INIT_MARKER;
                    Intrinsics.checkNotNullParameter(onAllow, "$onAllow");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(granted, "$noName_1");
                    Intrinsics.checkNotNullParameter(deniedForever, "$noName_2");
                    Intrinsics.checkNotNullParameter(denied, "$noName_3");
                    if (isAllGranted) {
                        onAllow.invoke();
                    } else {
                        Toast.makeText(activity, "没有保存图片权限", 0).show();
                    }
                    return;
                }
        }
    }

    /**
     * Mode 0 is used only by onOptionMatched: host is the builder written to and peer the config
     * read from.
     */
    public MultiActionHandler(CaptureRequestOptions.Builder host, Config peer) {
        this.mode = 0;
        this.host = host;
        this.peer = peer;
    }

    /**
     * Each remaining constructor fixes one mode, and the order of its parameters decides whether
     * the screen is stored as host or as peer.
     */
    public MultiActionHandler(AIPhotoCategoryActivity host, CenterLayoutManager peer) {
        this.mode = 1;
        this.host = host;
        this.peer = peer;
    }

    public MultiActionHandler(EditChangeClothesFragment host, CenterLayoutManager peer) {
        this.mode = 7;
        this.host = host;
        this.peer = peer;
    }

    /**
     * Mode 8 has no case of its own; onItemClick reaches it through its default branch.
     */
    public MultiActionHandler(EditNormalSizeFragment host, CenterLayoutManager peer) {
        this.mode = 8;
        this.host = host;
        this.peer = peer;
    }

    public MultiActionHandler(CenterLayoutManager host, IDPhotoCategoryActivity peer) {
        this.mode = 4;
        this.host = host;
        this.peer = peer;
    }

    public MultiActionHandler(CenterLayoutManager host, EditBackgroundFragment peer) {
        this.mode = 6;
        this.host = host;
        this.peer = peer;
    }

    public MultiActionHandler(kotlin.jvm.functions.Function0 host, AIPhotoOrderActivity peer) {
        this.mode = 2;
        this.host = host;
        this.peer = peer;
    }

    public MultiActionHandler(kotlin.jvm.functions.Function0 host, CartoonAvatarActivity peer) {
        this.mode = 3;
        this.host = host;
        this.peer = peer;
    }

    /**
     * Mode 5 has no case of its own in callback and is handled by its default branch.
     */
    public MultiActionHandler(kotlin.jvm.functions.Function0 host, OrderDetailActivity peer) {
        this.mode = 5;
        this.host = host;
        this.peer = peer;
    }

    /**
     * Called for each option the config search finds; the builder receives the same value the
     * source config holds for that option.
     */
    @Override
    public boolean onOptionMatched(Config.Option option) {
        // Copies each matched option of the given config into the builder.
        Config.Option<Object> opt = (Config.Option<Object>) option;
        ((CaptureRequestOptions.Builder) host).getMutableConfig().insertOption(opt, ((Config) peer).retrieveOption(opt));
        // Returning true tells the config search to keep going, so every matching option is copied
        // rather than just the first.
        return true;
    }
}
