/*
 * Reacts to the LiveData updates that drive the paid-membership screen, with the mode chosen at
 * construction deciding which kind of value onChanged expects. Mode 0 fills the monthly price card
 * from a PhotoPrice. Mode 1 follows an order request through its states, showing a loading dialog,
 * an error toast, or a PaymentDialog for the created order. Other modes take a Resource holding a
 * payment result and report it to the activity's view model. Every branch reads and writes the
 * activity's binding and loadingDialog fields, so the binding must be set before any value
 * arrives.
 */
package app.idphoto.listener;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.databinding.ActivityOpenVipBinding;
import com.priderix.idphoto.entity.api.IdPhotoOrder;
import com.priderix.idphoto.entity.api.PhotoPrice;
import com.priderix.idphoto.ui.activity.OpenVipActivity;
import com.priderix.idphoto.ui.dialog.LoadingDialog;
import com.priderix.idphoto.ui.dialog.PaymentDialog;
import app.idphoto.event.Resource;
import kotlin.jvm.internal.Intrinsics;

/**
 * The mode must match the LiveData this observer is registered on, because onChanged casts the
 * incoming value according to the mode and a mismatch would throw ClassCastException.
 */
public final class OpenVipPaymentObserver implements Observer {
    public final int mode;
    public final OpenVipActivity activity;

    public OpenVipPaymentObserver(OpenVipActivity openVipActivity, int mode) {
        this.mode = mode;
        this.activity = openVipActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                OpenVipActivity activity = this.activity;
                PhotoPrice photoPrice = (PhotoPrice) obj;
                int requestCode = OpenVipActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null price is taken to mean loading failed: a short toast about the missing
                // price information is shown and no card fields change.
                if (photoPrice == null) {
                    ToastUtils.showShort("检测不到网络,加载价格信息失败", new Object[0]);
                    return;
                }
                Number number = photoPrice.originalPrice;
                if (number != null) {
                    // The original price is shown only when present and is truncated to an int
                    // before it is formatted, so 29.9 is displayed as 29.
                    float floatValue = number.floatValue();
                    ActivityOpenVipBinding activityOpenVipBinding = activity.binding;
                    if (activityOpenVipBinding == null) {
                        // If the activity's binding has not been assigned yet, this throws
                        // UninitializedPropertyAccessException, so prices must not be posted
                        // before the view is bound.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityOpenVipBinding.monthOriginalPrice.setText(activity.getString(2131755385, Integer.valueOf((int) floatValue)));
                    ActivityOpenVipBinding activityOpenVipBinding2 = activity.binding;
                    if (activityOpenVipBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // strike-through for the original price
                    activityOpenVipBinding2.monthOriginalPrice.getPaint().setFlags(16);
                }
                ActivityOpenVipBinding activityOpenVipBinding3 = activity.binding;
                if (activityOpenVipBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityOpenVipBinding3.monthDescription.setText(photoPrice.description);
                // The current price is truncated the same way, for example 19.8 becomes 19, and
                // then formatted into a resource string that is wrapped for styling.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(activity.getString(2131755568, Integer.valueOf((int) photoPrice.price)));
                // The span enlarges the text from index 1 up to, but not including, the last two
                // characters, so for a six-character string it covers indices 1 to 3. Flag 34 is
                // SPAN_INCLUSIVE_INCLUSIVE. The formatted text needs at least three characters, or
                // setSpan gets an end before its start.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(25.0f)), 1, spannableStringBuilder.length() - 2, 34);
                ActivityOpenVipBinding activityOpenVipBinding4 = activity.binding;
                if (activityOpenVipBinding4 != null) {
                    activityOpenVipBinding4.monthPrice.setText(spannableStringBuilder);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                OpenVipActivity activity = this.activity;
                StateData stateData = (StateData) obj;
                int requestCode = OpenVipActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any loading dialog from an earlier state is dismissed before the new state is
                // handled, so a second loading state replaces the first dialog instead of stacking
                // another one.
                DialogFragment dialogFragment = activity.loadingDialog;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                // The state enum is dispatched by its ordinal: the first constant shows a loading
                // dialog, the second shows the error, the third opens payment, and any later
                // constant does nothing beyond the dismissal above.
                int ordinal = stateData.state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            return;
                        }
                        // A null order in the third state is ignored. Otherwise the dialog gets
                        // the order's pay fee and a PayTypeHandler bound to this activity and
                        // order, and NoOpAction2.INSTANCE is passed as its other callback.
                        IdPhotoOrder idPhotoOrder = (IdPhotoOrder) stateData.data;
                        if (idPhotoOrder != null) {
                            new PaymentDialog(Float.valueOf(idPhotoOrder.getPayFee()), new PayTypeHandler(activity, idPhotoOrder), NoOpAction2.INSTANCE).show(activity.getSupportFragmentManager(), "PaymentDialog");
                            return;
                        }
                        return;
                    }
                    // An error toast appears only when both the throwable and its message are
                    // non-null; otherwise the error passes silently.
                    Throwable error = stateData.error;
                    if (error != null) {
                        String message = error.getMessage();
                        if (message != null) {
                            ToastUtils.showLong(message, new Object[0]);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    // The new dialog is stored on the activity so that the next state update can
                    // dismiss it.
                    LoadingDialog loadingDialog = new LoadingDialog();
                    loadingDialog.show(activity.getSupportFragmentManager(), "LoadingDialog");
                    activity.loadingDialog = loadingDialog;
                    return;
                }
            }
            default: {
                OpenVipActivity activity = this.activity;
                Resource resource = (Resource) obj;
                int requestCode = OpenVipActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null resource or null content is ignored. True hands success to the view
                // model, while false posts a new Throwable with a payment-failure message to the
                // view model's error LiveData.
                if (resource != null) {
                    Boolean bool = (Boolean) resource.getContent();
                    if (bool != null) {
                        if (bool) {
                            activity.getViewModel().handlePaySuccess();
                        } else {
                            activity.getViewModel().getErrorLiveData().postError(new Throwable("微信支付失败"));
                        }
                    }
                }
                return;
            }
        }
    }
}
