/*
 * Handles three order-preview buttons, chosen by the action given at construction. Action 0 flips
 * the beautify flag on the preview view model and recomputes selections, and action 1 opens the HD
 * photo prompt dialog. Any other value gathers the current selections from the view model and
 * starts order creation in a coroutine on the view model's scope. Order creation reads everything
 * from OrderPreviewViewModel at click time, so the specification, preview path and prices must
 * already be populated.
 */
package app.idphoto.listener;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.idphoto.coroutine.CreateOrderCoroutine;
import app.idphoto.coroutine.NoOpExceptionHandler2;
import app.idphoto.repo.DeviceInfo;
import app.idphoto.repo.UserModel;
import app.photo.model.BackgroundStyle;
import app.photo.model.PhotoCategory;

import com.priderix.beautifier.entity.BeautifyLevel;
import com.priderix.idphoto.entity.api.IdPhotoFace;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.entity.api.PhotoPrice;
import com.priderix.idphoto.entity.dao.HumanMatting;
import com.priderix.idphoto.ui.activity.OrderPreviewActivity;
import com.priderix.idphoto.ui.dialog.HdIdPhotoPromptDialog;
import com.priderix.idphoto.ui.dialog.LoginDialog;
import com.priderix.idphoto.viewmodel.OrderPreviewViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OrderPreviewClickListener2 implements View.OnClickListener {
    /** Selects which click handler runs. */
    public final int action;
    public final OrderPreviewActivity activity;

    public OrderPreviewClickListener2(OrderPreviewActivity orderPreviewActivity, int action) {
        this.action = action;
        this.activity = orderPreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int action = this.action;
        // Cleared only when a login dialog is shown instead; the order is then not created on this
        // click and the user has to tap again.
        boolean proceed = true;
        if (action == 0) {
            OrderPreviewActivity this$0 = this.activity;
            int defaultIndex = OrderPreviewActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Boolean value = this$0.getOrderPreviewViewModel().getLiveBeautify().getValue();
            // A null flag means nothing has been set yet and the click does nothing; otherwise
            // clothes and then prices are recomputed after the flip.
            if (value != null) {
                OrderPreviewViewModel model = this$0.getOrderPreviewViewModel();
                model.getLiveBeautify().setValue(Boolean.valueOf(!value.booleanValue()));
                model.updateSelectedClothes();
                model.refreshSelectedPrices();
            }
        } else if (action == 1) {
            OrderPreviewActivity this$0 = this.activity;
            int defaultIndex = OrderPreviewActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            new HdIdPhotoPromptDialog().show(this$0.getSupportFragmentManager(), "HdIdPhotoPromptDialog");
        } else {
            OrderPreviewActivity this$0 = this.activity;
            int defaultIndex = OrderPreviewActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
            // On this one channel name a signed-in user is required: with no user info a login
            // dialog is shown and order creation stops here.
            if (Intrinsics.areEqual(DeviceInfo.getChannelName(), "vivo")) {
                UserModel userModel = UserModel.INSTANCE;
                if (UserModel.getUserInfo() == null) {
                    new LoginDialog(NoOpAction.INSTANCE).show(this$0.getSupportFragmentManager(), "LoginDialog");
                    proceed = false;
                }
            }
            if (proceed) {
                OrderPreviewViewModel model = this$0.getOrderPreviewViewModel();
                IdSpecification idSpec = model.idSpecification;
                // This and the following guards end silently: without a specification, a preview
                // path or at least one selected price, no order starts and the loading state is
                // never set.
                if (idSpec != null) {
                    IdPhotoFace idPhotoFace = model.idPhotoFace;
                    BeautifyLevel beautifyLevel = model.beautifyLevel;
                    String photoPath = model.getLivePreviewPath().getValue();
                    if (photoPath != null) {
                        String sourcePath = model.sourcePath;
                        // Only an explicit TRUE counts; a null or false change-cloth flag leaves
                        // resultPath null, so no cloth result path reaches the coroutine.
                        boolean resultChecked = Intrinsics.areEqual(model.getLiveChangeCloth().getValue(), Boolean.TRUE);
                        String resultPath = null;
                        if (resultChecked) {
                            resultPath = model.resultPath;
                        }
                        Integer selectedIndex = model.selectedIndex;
                        // A missing selection index falls back to 0.
                        int index = selectedIndex == null ? 0 : selectedIndex.intValue();
                        if (!model.selectedPrices.isEmpty()) {
                            HumanMatting humanMatting = null;
                            // Matting specifications also need a thumbnail, and the click ends
                            // here without one. The background is the first selected cloth, or
                            // null when none is selected; with two selected clothes the first is
                            // used.
                            if (idSpec.type == PhotoCategory.HUMAN_MATTING) {
                                String thumbnailPath = model.thumbnailPath;
                                if (thumbnailPath != null) {
                                    BackgroundStyle backgroundStyle = !model.selectedClothes.isEmpty() ? kotlin.collections.CollectionsKt.first(model.selectedClothes) : null;
                                    humanMatting = new HumanMatting(photoPath, thumbnailPath, backgroundStyle);
                                } else {
                                    return;
                                }
                            }
                            List<PhotoPrice> list = model.selectedPrices;
                            // Collects the selected price ids in list order, with the list's size
                            // as initial capacity, e.g. three selected prices give capacity 3.
                            ArrayList<String> priceIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                            for (PhotoPrice photoPrice : list) {
                                priceIds.add(photoPrice.id);
                            }
                            List clothes = model.selectedClothes;
                            // Set before the launch, so the loading state is published before any
                            // result the coroutine produces.
                            model.getLiveOrderState().setLoading();
                            String clothPath = resultPath;
                            HumanMatting matting = humanMatting;
                            // Launched in viewModelScope, so the work is cancelled when the view
                            // model is cleared; the copied locals give the lambda effectively
                            // final values to capture.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), new NoOpExceptionHandler2(CoroutineExceptionHandler.Key), CoroutineStart.DEFAULT, (scope, continuation) -> new CreateOrderCoroutine(model, priceIds, idSpec, clothes, clothPath, photoPath, idPhotoFace, beautifyLevel, index, matting, sourcePath).run(continuation));
                        }
                    }
                }
            }
        }
    }
}
