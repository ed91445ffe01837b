/*
 * Feeds the paid-membership screen from LiveData, where the mode given at construction selects
 * what onChanged expects. Mode 0 fills the yearly price card from a PhotoPrice, laid out the same
 * way as the monthly card in OpenVipPaymentObserver. Mode 1 takes the selected plan id and marks
 * one of the two plan cards as chosen. Other modes follow the purchase request through its states
 * and close the activity after a result arrives. All branches go through the activity's binding,
 * which must be assigned before any update, and they share its loadingDialog field with the other
 * observers.
 */
package app.idphoto.listener;

import android.view.View;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.databinding.ActivityOpenVipBinding;
import com.priderix.idphoto.entity.api.PhotoPrice;
import com.priderix.idphoto.ui.activity.OpenVipActivity;
import com.priderix.idphoto.ui.dialog.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;

public final class OpenVipPlanObserver implements Observer {
    public final int mode;
    public final OpenVipActivity activity;

    public OpenVipPlanObserver(OpenVipActivity openVipActivity, int mode) {
        this.mode = mode;
        this.activity = openVipActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The mode has to match the LiveData this observer is registered on, since each case casts
        // the value to its own type (PhotoPrice, String or StateData).
        switch (this.mode) {
            case 0: {
                OpenVipActivity activity = this.activity;
                PhotoPrice photoPrice = (PhotoPrice) obj;
                int requestCode = OpenVipActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null price means the price could not be loaded, so a short toast is shown and
                // the yearly card stays as it was.
                if (photoPrice == null) {
                    ToastUtils.showShort("检测不到网络,加载价格信息失败", new Object[0]);
                    return;
                }
                Number number = photoPrice.originalPrice;
                if (number != null) {
                    float floatValue = number.floatValue();
                    ActivityOpenVipBinding activityOpenVipBinding = activity.binding;
                    if (activityOpenVipBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The original price is truncated to an int before it is formatted, so 199.9
                    // displays as 199, and this only happens when the price carries an original
                    // value.
                    activityOpenVipBinding.yearOriginalPrice.setText(activity.getString(2131755385, Integer.valueOf((int) floatValue)));
                    ActivityOpenVipBinding activityOpenVipBinding2 = activity.binding;
                    if (activityOpenVipBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // strike-through for the original price
                    activityOpenVipBinding2.yearOriginalPrice.getPaint().setFlags(16);
                }
                ActivityOpenVipBinding activityOpenVipBinding3 = activity.binding;
                if (activityOpenVipBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityOpenVipBinding3.yearDescription.setText(photoPrice.description);
                // The price goes through the same format and span as the monthly card: the text
                // from index 1 up to the last two characters is enlarged. For example, a
                // seven-character string gets indices 1 to 4 enlarged. The formatted text must be
                // at least three characters long.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(activity.getString(2131755568, Integer.valueOf((int) photoPrice.price)));
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(25.0f)), 1, spannableStringBuilder.length() - 2, 34);
                ActivityOpenVipBinding activityOpenVipBinding4 = activity.binding;
                if (activityOpenVipBinding4 != null) {
                    activityOpenVipBinding4.yearPrice.setText(spannableStringBuilder);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                final OpenVipActivity activity = this.activity;
                final String plan = (String) obj;
                int requestCode = OpenVipActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The plan id is compared with Intrinsics.areEqual, so a null plan does not throw
                // and matches neither id.
                if (Intrinsics.areEqual(plan, "id_photo_vip_month")) {
                    ActivityOpenVipBinding activityOpenVipBinding5 = activity.binding;
                    if (activityOpenVipBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The chosen plan's card gets one background and a visible check mark, while
                    // the other card gets the second background and its check is set to GONE, so
                    // the two cards never both look selected.
                    activityOpenVipBinding5.monthPlanLayout.setBackgroundResource(2131165587);
                    ActivityOpenVipBinding activityOpenVipBinding6 = activity.binding;
                    if (activityOpenVipBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityOpenVipBinding6.monthPlanCheck.setVisibility(View.VISIBLE);
                    ActivityOpenVipBinding activityOpenVipBinding7 = activity.binding;
                    if (activityOpenVipBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityOpenVipBinding7.yearPlanLayout.setBackgroundResource(2131165588);
                    ActivityOpenVipBinding activityOpenVipBinding8 = activity.binding;
                    if (activityOpenVipBinding8 != null) {
                        activityOpenVipBinding8.yearPlanCheck.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(plan, "id_photo_vip_year")) {
                    ActivityOpenVipBinding activityOpenVipBinding9 = activity.binding;
                    if (activityOpenVipBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityOpenVipBinding9.yearPlanLayout.setBackgroundResource(2131165587);
                    ActivityOpenVipBinding activityOpenVipBinding10 = activity.binding;
                    if (activityOpenVipBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityOpenVipBinding10.yearPlanCheck.setVisibility(View.VISIBLE);
                    ActivityOpenVipBinding activityOpenVipBinding11 = activity.binding;
                    if (activityOpenVipBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityOpenVipBinding11.monthPlanLayout.setBackgroundResource(2131165588);
                    ActivityOpenVipBinding activityOpenVipBinding12 = activity.binding;
                    if (activityOpenVipBinding12 != null) {
                        activityOpenVipBinding12.monthPlanCheck.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Any other plan id leaves both cards exactly as they were.
                    return;
                }
            }
            default: {
                final OpenVipActivity activity = this.activity;
                StateData stateData = (StateData) obj;
                int requestCode = OpenVipActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The previous loading dialog is dismissed on every state, so it closes once the
                // request leaves the loading state.
                DialogFragment dialogFragment = activity.loadingDialog;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                // The ordinals are handled like the order flow: the first constant shows loading,
                // the second shows the error message if there is one, the third finishes the
                // purchase, and any other constant does nothing more.
                int ordinal = stateData.state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            return;
                        }
                        // The Boolean's value is read but not branched on, so any non-null result
                        // shows the success toast and closes the activity, while a null result
                        // does nothing.
                        Boolean bool = (Boolean) stateData.data;
                        if (bool != null) {
                            bool.booleanValue();
                            ToastUtils.showLong("购买会员成功", new Object[0]);
                            activity.finish();
                            return;
                        }
                        return;
                    }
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
                    // The dialog is kept on the activity so that the next state can dismiss it.
                    LoadingDialog loadingDialog = new LoadingDialog();
                    loadingDialog.show(activity.getSupportFragmentManager(), "LoadingDialog");
                    activity.loadingDialog = loadingDialog;
                    return;
                }
            }
        }
    }
}
