/*
 * Handles four LiveData streams of OrderPayActivity, and the kind passed to the constructor picks
 * one of them in onChanged. Kind 0 sends a boolean payment outcome to the payment or open-VIP view
 * model, according to the current pay type. Kind 1 manages the loading dialog and, once order data
 * arrives, starts Alipay or Weixin payment through the open-VIP view model. Kind 2 fills in the
 * specification name and total price from an Order and hands it to the payment view model, and any
 * other kind renders price details. Every binding read requires activity.binding to be
 * initialised, otherwise UninitializedPropertyAccessException is thrown.
 */
package app.idphoto.listener;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.databinding.ActivityOrderPayBinding;
import com.priderix.idphoto.entity.api.IdPhotoOrder;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.entity.api.PhotoPrice;
import com.priderix.idphoto.entity.dao.Order;
import com.priderix.idphoto.ui.activity.OrderPayActivity;
import com.priderix.idphoto.ui.dialog.LoadingDialog;
import com.priderix.idphoto.viewmodel.OrderPayViewModel;

import app.idphoto.event.Resource;
import app.photo.model.PayMethod;
import app.photo.model.PhotoCategory;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPayObserver implements Observer {
    /**
     * Fixed per instance; values 0, 1 and 2 each pick their own branch, and every other value
     * falls to the price branch.
     */
    public final int kind;

    public final OrderPayActivity activity;

    public OrderPayObserver(OrderPayActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                OrderPayActivity activity = this.activity;
                Resource resource = (Resource) obj;
                int classInit = OrderPayActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (resource != null) {
                    Boolean paySucceeded = (Boolean) resource.getContent();
                    if (paySucceeded != null) {
                        boolean booleanValue = paySucceeded.booleanValue();
                        OrderPayViewModel.OrderPayType value = (OrderPayViewModel.OrderPayType) activity.getViewModel().getPayTypeLiveData().getValue();
                        // Maps the pay type to a 1-based number, with -1 for no value. Ordinal 0
                        // gives 1 and goes to the payment view model, ordinals 1 and 2 give 2 and
                        // 3 and go to the open-VIP view model, and a null or later type does
                        // nothing. For example, a type at ordinal 2 gives 3, so a true result
                        // calls checkWeixinPay on the open-VIP view model.
                        int payTypeCase = value == null ? -1 : value.ordinal() + 1;
                        if (payTypeCase != 1) {
                            if (payTypeCase == 2 || payTypeCase == 3) {
                                if (booleanValue) {
                                    // A true outcome is passed on to checkWeixinPay, while a false
                                    // one posts a fixed error to the open-VIP pay state.
                                    activity.getOpenVipViewModel().checkWeixinPay();
                                    return;
                                } else {
                                    activity.getOpenVipViewModel().getPayState().postError(new Throwable("微信支付失败"));
                                    return;
                                }
                            }
                            return;
                        } else if (booleanValue) {
                            // For the first pay type the same pattern uses the payment view model
                            // and its own pay state stream.
                            activity.getPaymentViewModel().checkWeixinPay();
                            return;
                        } else {
                            activity.getPaymentViewModel().getPayStateLiveData().postError(new Throwable("微信支付失败"));
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 1: {
                OrderPayActivity activity = this.activity;
                StateData stateData = (StateData) obj;
                int classInit = OrderPayActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LoadingDialog loadingDialog = activity.loadingDialog;
                // The isAdded guard skips dismissing a dialog that is not currently attached.
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }

                int ordinal = stateData.state.ordinal();
                // Ordinal 0 shows and stores a fresh dialog; the dismissal above runs first, so
                // repeated loading states do not stack dialogs.
                if (ordinal == 0) {
                    LoadingDialog loadingDialog2 = new LoadingDialog();
                    loadingDialog2.show(activity.getSupportFragmentManager(), "LoadingDialog");
                    activity.loadingDialog = loadingDialog2;
                    return;
                } else if (ordinal == 1) {
                    // Only a non-null error with a non-null message produces a toast; otherwise
                    // the error state passes without any visible output.
                    Throwable th = stateData.error;
                    if (th != null) {
                        String message = th.getMessage();
                        if (message != null) {
                            ToastUtils.showLong(message, new Object[0]);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (ordinal == 2) {
                    IdPhotoOrder idPhotoOrder = (IdPhotoOrder) stateData.data;
                    if (idPhotoOrder != null) {
                        PayMethod payMethod = activity.payMethod;
                        // Uses the PayMethod ordinal plus one. Ordinal 0 (case 1) launches Alipay
                        // with a PayTask bound to this activity, ordinal 1 (case 2) launches
                        // Weixin pay by order id, and other methods do nothing. This expects
                        // activity.payMethod to be set.
                        switch (payMethod.ordinal() + 1) {
                            case 1:
                                activity.getOpenVipViewModel().launchAlipay(idPhotoOrder.orderId, new PayTask(activity));
                                break;
                            case 2:
                                activity.getOpenVipViewModel().launchWeixinPay(idPhotoOrder.orderId);
                                break;
                            default:
                                break;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                OrderPayActivity activity = this.activity;
                Order order = (Order) obj;
                int classInit = OrderPayActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The order and its idSpecification are expected to be non-null here, since
                // neither is checked.
                IdSpecification idSpecification = order.idSpecification;

                // NORMAL specifications show a fixed string resource; every other category shows
                // its own name.
                String string = idSpecification.type == PhotoCategory.NORMAL ? activity.getString(2131755191) : idSpecification.name;

                Intrinsics.checkNotNullExpressionValue(string, "if (order.idSpecificatio\u2026cation.name\n            }");

                ActivityOrderPayBinding activityOrderPayBinding = activity.binding;
                if (activityOrderPayBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityOrderPayBinding.tvSpecName.setText(string);

                ActivityOrderPayBinding activityOrderPayBinding1 = activity.binding;
                if (activityOrderPayBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = activityOrderPayBinding1.tvTotalPrice;
                Object[] formatArgs = {Float.valueOf(order.totalPrice)};

                SpannableStringBuilder msp = new SpannableStringBuilder(activity.getString(2131755393, formatArgs));
                // Enlarges everything between the first character and the last two to 18sp,
                // converted to pixels. For a 7-character text the span covers indices 1 to 4,
                // leaving index 0 and indices 5 and 6 at the default size.
                msp.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(18.0f)), 1, msp.length() - 2, 34);
                textView.setText(msp);

                // setValue publishes the order synchronously, which relies on onChanged running on
                // the main thread, as LiveData observers do.
                activity.getPaymentViewModel().getOrderLiveData().setValue(order);
                return;
            }
            default: {
                OrderPayActivity activity = this.activity;
                PhotoPrice photoPrice = (PhotoPrice) obj;
                int classInit = OrderPayActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null price is treated as a failed load and only shows a short toast; no views
                // change.
                if (photoPrice == null) {
                    ToastUtils.showShort("检测不到网络,加载价格信息失败", new Object[0]);
                    return;
                }
                Number originalPrice = photoPrice.originalPrice;
                // The original price is optional; without it, the struck-through text is not
                // updated.
                if (originalPrice != null) {
                    float floatValue = originalPrice.floatValue();
                    ActivityOrderPayBinding activityOrderPayBinding2 = activity.binding;
                    if (activityOrderPayBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView2 = activityOrderPayBinding2.originalPriceText;
                    // The cast truncates toward zero, so an original price of 29.9 is shown as 29.
                    Object[] formatArgs2 = {Integer.valueOf((int) floatValue)};

                    textView2.setText(activity.getString(2131755385, formatArgs2));

                    ActivityOrderPayBinding activityOrderPayBinding3 = activity.binding;
                    if (activityOrderPayBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // OR-ing in STRIKE_THRU_TEXT_FLAG strikes through the old price while keeping
                    // the view's other paint flags.
                    activityOrderPayBinding3.originalPriceText.setPaintFlags(activityOrderPayBinding3.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                ActivityOrderPayBinding activityOrderPayBinding4 = activity.binding;
                if (activityOrderPayBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityOrderPayBinding4.priceDescriptionText.setText(photoPrice.description);

                ActivityOrderPayBinding activityOrderPayBinding5 = activity.binding;
                if (activityOrderPayBinding5 != null) {
                    // The current price is also truncated to an int before buildPriceText formats
                    // it.
                    activityOrderPayBinding5.priceText.setText(activity.buildPriceText((int) photoPrice.price, 25.0f));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
