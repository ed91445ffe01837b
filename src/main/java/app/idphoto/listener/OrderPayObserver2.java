/*
 * Drives the order payment screen from four LiveData streams, choosing the stream by the type
 * given at construction. Payment states and VIP-purchase states share one pattern. First any
 * loading dialog that is still attached is dismissed. Then the code shows a new loading dialog,
 * reports an error, or on success reads the order from the payment view model. It opens the AI
 * photo order page or the general order detail page with the order's id, and then finishes. The
 * price stream fills the price texts, and the option stream restyles the three purchase rows and
 * sets the VIP product code.
 */
package app.idphoto.listener;

import android.content.Intent;
import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.entity.api.IdSpecification;
import com.priderix.idphoto.entity.api.PhotoPrice;
import com.priderix.idphoto.entity.dao.Order;
import com.priderix.idphoto.ui.activity.AIPhotoOrderActivity;
import com.priderix.idphoto.ui.activity.OrderDetailActivity;
import com.priderix.idphoto.ui.activity.OrderPayActivity;
import com.priderix.idphoto.ui.dialog.LoadingDialog;
import com.priderix.idphoto.viewmodel.OrderPayViewModel;

import app.photo.model.PhotoCategory;

/**
 * Observer for OrderPayActivity: type 0 handles the payment state, type 1 the VIP purchase state,
 * type 2 the loaded price and any other type the selected VIP option.
 */
public final class OrderPayObserver2 implements Observer {
    /**
     * Selects the branch and never changes: 0 is the payment state, 1 the VIP purchase state, 2 a
     * PhotoPrice, and any other value an OrderPayType.
     */
    public final int type;
    public final OrderPayActivity activity;

    public OrderPayObserver2(OrderPayActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        switch (type) {
            case 0: {
                OrderPayActivity orderPayActivity = this.activity;
                StateData stateData = (StateData) o;
                LoadingDialog loadingDialog = orderPayActivity.loadingDialog;
                // Only a dialog still attached to a fragment manager is dismissed. The reference
                // itself stays on the activity until a new loading state replaces it.
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                // Ordinal 0 shows loading, 1 a failure toast and 2 the success path. Other
                // ordinals only close the dialog.
                int ordinal = stateData.state.ordinal();
                if (ordinal == 0) {
                    LoadingDialog dialog = new LoadingDialog();
                    dialog.show(orderPayActivity.getSupportFragmentManager(), "LoadingDialog");
                    orderPayActivity.loadingDialog = dialog;
                } else if (ordinal == 1) {
                    ToastUtils.make().setGravity(17, 0, 0).setBgColor(Color.parseColor("#80FFB627"))
                            .setTextSize(15).setTextColor(Color.parseColor("#FF313131")).show(2131755204);
                } else if (ordinal == 2) {
                    ToastUtils.make().setGravity(17, 0, 0).setBgColor(Color.parseColor("#80FFB627"))
                            .setTextSize(15).setTextColor(Color.parseColor("#FF313131")).show(2131755492);
                    // The order is read from the payment view model rather than from the state
                    // data, which this branch never uses.
                    Order value = (Order) orderPayActivity.getPaymentViewModel().getOrderLiveData().getValue();
                    PhotoCategory category;
                    IdSpecification idSpecification;
                    // A missing order or a missing specification leaves the category null, which
                    // routes to the detail page. For example, an order with no specification opens
                    // OrderDetailActivity.
                    if (value != null && (idSpecification = value.idSpecification) != null) {
                        category = idSpecification.type;
                    } else {
                        category = null;
                    }
                    // AI photo orders have their own order page
                    if (category == PhotoCategory.AI_PHOTO) {
                        Intent intent = new Intent(orderPayActivity, AIPhotoOrderActivity.class);
                        Order order = (Order) orderPayActivity.getPaymentViewModel().getOrderLiveData().getValue();
                        // With no order the extra holds a null Long instead of an id.
                        intent.putExtra("orderId", order != null ? Long.valueOf(order.orderId) : null);
                        orderPayActivity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(orderPayActivity, OrderDetailActivity.class);
                        Order order = (Order) orderPayActivity.getPaymentViewModel().getOrderLiveData().getValue();
                        intent.putExtra("orderId", order != null ? Long.valueOf(order.orderId) : null);
                        orderPayActivity.startActivity(intent);
                    }
                    // Finishing after the start removes the payment screen from the back stack, so
                    // pressing back on the order page does not return here.
                    orderPayActivity.finish();
                }
                return;
            }
            case 1: {
                OrderPayActivity orderPayActivity = this.activity;
                StateData stateData = (StateData) o;
                LoadingDialog loadingDialog = orderPayActivity.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                int ordinal = stateData.state.ordinal();
                if (ordinal == 0) {
                    LoadingDialog dialog = new LoadingDialog();
                    dialog.show(orderPayActivity.getSupportFragmentManager(), "LoadingDialog");
                    orderPayActivity.loadingDialog = dialog;
                } else if (ordinal == 1) {
                    // Nothing is shown when either the error or its message is null.
                    Throwable error = stateData.error;
                    if (error != null) {
                        String message = error.getMessage();
                        if (message != null) {
                            ToastUtils.showLong(message, new Object[0]);
                        }
                    }
                } else if (ordinal == 2) {
                    // Only null is rejected. Any Boolean, false included, gets the success toast
                    // and the navigation.
                    Boolean result = (Boolean) stateData.data;
                    if (result != null) {
                        ToastUtils.showLong("购买会员成功", new Object[0]);
                        // The navigation repeats the type 0 routing: AI photo orders open their
                        // own page and all other orders open the detail page, then the screen
                        // finishes.
                        Order value = (Order) orderPayActivity.getPaymentViewModel().getOrderLiveData().getValue();
                        PhotoCategory category;
                        IdSpecification idSpecification;
                        if (value != null && (idSpecification = value.idSpecification) != null) {
                            category = idSpecification.type;
                        } else {
                            category = null;
                        }
                        // AI photo orders have their own order page
                        if (category == PhotoCategory.AI_PHOTO) {
                            Intent intent = new Intent(orderPayActivity, AIPhotoOrderActivity.class);
                            Order order = (Order) orderPayActivity.getPaymentViewModel().getOrderLiveData().getValue();
                            intent.putExtra("orderId", order != null ? Long.valueOf(order.orderId) : null);
                            orderPayActivity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(orderPayActivity, OrderDetailActivity.class);
                            Order order = (Order) orderPayActivity.getPaymentViewModel().getOrderLiveData().getValue();
                            intent.putExtra("orderId", order != null ? Long.valueOf(order.orderId) : null);
                            orderPayActivity.startActivity(intent);
                        }
                        orderPayActivity.finish();
                    }
                }
                return;
            }
            case 2: {
                OrderPayActivity orderPayActivity = this.activity;
                // A null price is reported only by the toast, and the earlier price texts stay as
                // they were.
                PhotoPrice price = (PhotoPrice) o;
                if (price == null) {
                    ToastUtils.showShort("检测不到网络,加载价格信息失败", new Object[0]);
                    return;
                }
                Number originalPrice = price.originalPrice;
                // With no original price, the struck-through text is left as it was.
                if (originalPrice != null) {
                    float floatValue = originalPrice.floatValue();
                    // The float is truncated before formatting rather than rounded, so 29.9 shows
                    // as 29.
                    orderPayActivity.binding.originalPriceText.setText(orderPayActivity.getString(2131755385, Integer.valueOf((int) floatValue)));
                    // 16 = strike-through text flag
                    orderPayActivity.binding.originalPriceText.getPaint().setFlags(16);
                }
                orderPayActivity.binding.priceDescriptionText.setText(price.description);
                // The current price is truncated the same way, so 19.9 becomes 19. The 25.0f is
                // passed unchanged to buildPriceText.
                orderPayActivity.binding.priceText.setText(orderPayActivity.buildPriceText((int) price.price, 25.0f));
                return;
            }
            default: {
                OrderPayActivity orderPayActivity = this.activity;
                OrderPayViewModel.OrderPayType vipType = (OrderPayViewModel.OrderPayType) o;
                // A null selection is ignored and the rows keep their current styling.
                if (vipType == null) {
                    return;
                }
                switch (vipType) {
                    case ORDER_PRODUCT:
                        // Each case sets the background and check image of all three rows, so the
                        // previous selection is always cleared. The selected row's check gets one
                        // image and the other rows another. An unselected single row uses a
                        // different background from an unselected month or year row.
                        orderPayActivity.binding.singleOptionLayout.setBackgroundResource(2131165604);
                        orderPayActivity.binding.singleCheckImage.setImageResource(2131165496);
                        orderPayActivity.binding.monthOptionLayout.setBackgroundResource(2131165493);
                        orderPayActivity.binding.monthCheckImage.setImageResource(2131165495);
                        orderPayActivity.binding.yearOptionLayout.setBackgroundResource(2131165493);
                        orderPayActivity.binding.yearCheckImage.setImageResource(2131165495);
                        // Choosing the single order writes no product code, so the last VIP code
                        // set stays in the open-VIP view model.
                        break;
                    case VIP_MONTH:
                        orderPayActivity.binding.singleOptionLayout.setBackgroundResource(2131165605);
                        orderPayActivity.binding.singleCheckImage.setImageResource(2131165495);
                        orderPayActivity.binding.monthOptionLayout.setBackgroundResource(2131165494);
                        orderPayActivity.binding.monthCheckImage.setImageResource(2131165496);
                        orderPayActivity.binding.yearOptionLayout.setBackgroundResource(2131165493);
                        orderPayActivity.binding.yearCheckImage.setImageResource(2131165495);
                        // Only the two VIP choices write a product code to the open-VIP view
                        // model.
                        orderPayActivity.getOpenVipViewModel().getProductCode().setValue("id_photo_vip_month");
                        break;
                    case VIP_YEAR:
                        orderPayActivity.binding.singleOptionLayout.setBackgroundResource(2131165605);
                        orderPayActivity.binding.singleCheckImage.setImageResource(2131165495);
                        orderPayActivity.binding.monthOptionLayout.setBackgroundResource(2131165493);
                        orderPayActivity.binding.monthCheckImage.setImageResource(2131165495);
                        orderPayActivity.binding.yearOptionLayout.setBackgroundResource(2131165494);
                        orderPayActivity.binding.yearCheckImage.setImageResource(2131165496);
                        orderPayActivity.getOpenVipViewModel().getProductCode().setValue("id_photo_vip_year");
                        break;
                    // Any other OrderPayType value changes nothing on screen.
                    default:
                        break;
                }
                return;
            }
        }
    }
}
