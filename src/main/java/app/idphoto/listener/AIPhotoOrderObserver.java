/*
 * Updates the AI portrait order screen from LiveData emissions, and the index set in the
 * constructor decides which kind of value each onChanged call expects. Index 0 treats the value as
 * an Order. It fills the preview image, result list, name, time, id and price, then switches
 * between the processing and finished layouts. Any other index treats the value as a StateData and
 * drives the loading dialog and the save-result toasts. Every step reads the activity's binding
 * field again and stops with an exception if it is null, so the observer must only fire after the
 * binding is set.
 */
package app.idphoto.listener;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priderix.idphoto.R;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.databinding.ActivityAiPhotoOrderBinding;
import com.priderix.idphoto.entity.PortraitTaskResult;
import com.priderix.idphoto.entity.api.AIPortrait;
import com.priderix.idphoto.entity.api.ImageUrlData;
import com.priderix.idphoto.entity.dao.Order;
import com.priderix.idphoto.entity.dao.OrderPortraitInfo;
import com.priderix.idphoto.ui.activity.AIPhotoOrderActivity;
import com.priderix.idphoto.ui.dialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * AIPhotoOrderObserver 观察者
 */
public final class AIPhotoOrderObserver implements Observer {

    /**
     * Picks the branch in onChanged: 0 expects Order values and any other number expects
     * StateData. A mismatched index makes the cast in onChanged throw ClassCastException.
     */
    public final int index;
    /**
     * Activity whose binding, adapter and loadingDialog field the observer reads and writes; it is
     * held for the observer's whole life.
     */
    public final AIPhotoOrderActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Holds the preview URL. It stays null when the order has no portrait info, no task
        // result, a null list or an empty list.
        String remoteUrl;
        switch (index) {
            case 0:{
                AIPhotoOrderActivity activity = this.activity;
                // Throws ClassCastException if an index-0 observer receives anything but an Order.
                Order order = (Order)obj;
                int i = AIPhotoOrderActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Walks orderPortraitInfo, then taskResult, then targetList, and stops at the
                // first null link, so a partly filled order still renders.
                OrderPortraitInfo info = order.orderPortraitInfo;
                ImageUrlData imageUrlData = null;
                List<ImageUrlData> data = null;
                if (info != null) {
                    PortraitTaskResult result = info.taskResult;
                    if (result != null) {
                        data = result.targetList;
                    }
                }
                // remoteUrl is also null when firstOrNull yields nothing for the list.
                if (data != null && (imageUrlData = kotlin.collections.CollectionsKt.firstOrNull(data)) != null) {
                    remoteUrl = imageUrlData.url;
                } else {
                    remoteUrl = null;
                }

                ActivityAiPhotoOrderBinding binding = activity.binding;
                // The binding is read again before each use. Intrinsics.throwUninitializedPropertyAccessException is called when it is null,
                // and if that call returns, throw null still raises a NullPointerException, so the
                // update stops here.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The preview shows the first result image, center-cropped and then given rounded
                // corners of 10 dp converted to pixels for the screen density. Cropping after
                // rounding would cut the rounded edges away, so the two transforms must stay in
                // this order.
                com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(binding.ivPhoto)
                        .load(remoteUrl)
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(ConvertUtils.dp2px(10f)));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                requestBuilder.into(binding.ivPhoto);

                // The whole targetList goes to the list adapter, while the preview above uses only
                // its first entry. The same null chain is walked again, so both agree for the same
                // order.
                BaseQuickAdapter adapter = activity.getAdapter();
                OrderPortraitInfo portraitInfo = order.orderPortraitInfo;
                List<ImageUrlData> imageList = null;
                if (portraitInfo != null) {
                    PortraitTaskResult taskResult = portraitInfo.taskResult;
                    if (taskResult != null) {
                        imageList = taskResult.targetList;
                    }
                }
                adapter.setList(imageList);

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // portraitName comes from orderPortraitInfo.aiPortrait and is null when either
                // link is missing; setText then receives null.
                TextView portraitNameView = binding.tvPortraitName;
                portraitInfo = order.orderPortraitInfo;
                String portraitName = null;
                if (portraitInfo != null) {
                    AIPortrait portrait = portraitInfo.aiPortrait;
                    if (portrait != null) {
                        portraitName = portrait.portraitName;
                    }
                }
                portraitNameView.setText(portraitName);

                // Locale.ENGLISH keeps digits and separators in ASCII whatever the device
                // language, while the time zone is still the device default. For example,
                // submitTime 0 on a device set to UTC shows 1970-01-01 00:00:00.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // submitTime is taken as milliseconds since the epoch, as Date(long) expects.
                binding.tvOrderTime.setText(TimeUtils.date2String(new Date(order.submitTime), dateFormat));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvOrderId.setText(String.valueOf(order.orderId));

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // totalPrice is boxed to a Float and passed as the format argument of the
                // order_option_price string resource.
                binding.tvPrice.setText(activity.getString(R.string.order_option_price, Float.valueOf(order.totalPrice)));

                // Exactly one of layoutProcessing and layoutFinished ends up visible, and
                // tvProcessingTip follows layoutProcessing. Both branches end in break, so control
                // never reaches the StateData branch.
                if (order.isFinished) {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.layoutProcessing.setVisibility(View.GONE);

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tvProcessingTip.setVisibility(View.GONE);

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.layoutFinished.setVisibility(View.VISIBLE);
                    break;
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.layoutProcessing.setVisibility(View.VISIBLE);

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tvProcessingTip.setVisibility(View.VISIBLE);

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.layoutFinished.setVisibility(View.GONE);
                    break;
                }
            }
            default:{
                AIPhotoOrderActivity activity = this.activity;
                // Throws ClassCastException if an observer with a non-zero index receives anything
                // but a StateData.
                StateData stateData = (StateData)obj;
                int i = AIPhotoOrderActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // On every state, a dialog left from an earlier loading state is dismissed first.
                // A new loading state therefore does not stack a second dialog, and a finished
                // save hides the spinner before its toast appears.
                DialogFragment loadingDialog = activity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // Branches on the enum ordinal: 0 shows a loading dialog, 1 the save-failure toast
                // and 2 the save-success toast. Any other ordinal only dismisses the dialog above.
                // Reordering the enum constants would change which branch runs.
                int ordinal = stateData.state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            break;
                        } else {
                            // Long toast with fixed colors, text size 15 and zero gravity offsets,
                            // reporting that the image was saved.
                            ToastUtils.make()
                                    .setGravity(17, 0, 0)
                                    .setBgColor(Color.parseColor("#80FFB627"))
                                    .setTextSize(15)
                                    .setTextColor(Color.parseColor("#FF313131"))
                                    .setDurationIsLong(true)
                                    .show("图片保存成功", new Object[0]);
                            break;
                        }
                    } else {
                        // Same toast style as the success case, reporting that saving the image
                        // failed.
                        ToastUtils.make()
                                .setGravity(17, 0, 0)
                                .setBgColor(Color.parseColor("#80FFB627"))
                                .setTextSize(15)
                                .setTextColor(Color.parseColor("#FF313131"))
                                .setDurationIsLong(true)
                                .show("图片保存失败", new Object[0]);
                        break;
                    }
                } else {
                    // The new dialog is stored on the activity so the next state change can
                    // dismiss it.
                    LoadingDialog dialog = new LoadingDialog();
                    dialog.show(activity.getSupportFragmentManager(), "LoadingDialog");
                    activity.loadingDialog = dialog;
                    break;
                }
            }
        }
    }

    
    public AIPhotoOrderObserver(AIPhotoOrderActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
