/*
 * Reacts to two LiveData streams of the cartoon avatar screen, choosing the stream by the type
 * passed to the constructor. Both paths first dismiss any loading dialog the activity holds, then
 * branch on the state's ordinal. Ordinal 0 shows a new loading dialog and stores it back on the
 * activity, 1 shows a toast, and 2 uses the result. In type 0 an unfinished order opens the
 * payment dialog, and a finished order moves the step indicator to the make or save step. Other
 * types reveal the make button after success.
 */
package app.idphoto.listener;

import android.view.View;
import android.graphics.Color;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.entity.dao.Order;
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity;
import com.priderix.idphoto.ui.dialog.LoadingDialog;
import com.priderix.idphoto.ui.dialog.PaymentDialog;

/**
 * Observer for CartoonAvatarActivity: type 0 handles the created order state,
 * any other type handles the payment state.
 */
public final class CartoonAvatarObserver2 implements Observer {

    /**
     * Picks the branch in onChanged and never changes: 0 handles an order-creation state, and any
     * other value handles a payment state.
     */
    public final int type;
    public final CartoonAvatarActivity activity;

    public CartoonAvatarObserver2(CartoonAvatarActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        switch (type) {
            case 0: {
                StateData stateData = (StateData) o;
                CartoonAvatarActivity cartoonAvatarActivity = this.activity;
                // Dismissing first means each new state, loading included, replaces the previous
                // dialog rather than stacking on it.
                DialogFragment dialogFragment = cartoonAvatarActivity.loadingDialog;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                // Ordinals other than 0, 1 and 2 only dismiss the dialog and change nothing else.
                int ordinal = stateData.state.ordinal();
                if (ordinal == 0) {
                    LoadingDialog loadingDialog = new LoadingDialog();
                    loadingDialog.show(cartoonAvatarActivity.getSupportFragmentManager(), "LoadingDialog");
                    // Kept on the activity so the next state can dismiss it.
                    cartoonAvatarActivity.loadingDialog = loadingDialog;
                } else if (ordinal == 1) {
                    ToastUtils.showShort("创建订单失败", new Object[0]);
                } else if (ordinal == 2) {
                    // A null order in the success state leaves the screen as the dismiss left it.
                    Order order = (Order) stateData.data;
                    if (order != null) {
                        // The order goes to the view model before any branch runs, so finished and
                        // unfinished orders are both kept.
                        cartoonAvatarActivity.getViewModel().getOrder().setValue(order);
                        // Unfinished orders skip both step changes and go straight to the payment
                        // dialog below.
                        if (order.isFinished) {
                            Boolean isProducedCartoonAvatar = order.isProducedCartoonAvatar;
                            // A null flag counts as false, so an order whose produced state is
                            // unknown is treated as not yet made.
                            if (!(isProducedCartoonAvatar == null ? false : isProducedCartoonAvatar.booleanValue())) {
                                // Paid but not produced yet: highlight the make step and show the make button
                                cartoonAvatarActivity.binding.payStepBackground.setBackgroundResource(2131165616);
                                cartoonAvatarActivity.binding.makeStepBackground.setBackgroundResource(2131165617);
                                cartoonAvatarActivity.binding.payStepText.setTextColor(Color.parseColor("#33333333"));
                                cartoonAvatarActivity.binding.makeStepText.setTextColor(Color.parseColor("#000000"));
                                // Only the make button remains.
                                cartoonAvatarActivity.binding.makeButton.setVisibility(View.VISIBLE);
                                cartoonAvatarActivity.binding.payButton.setVisibility(View.GONE);
                                return;
                            }
                            // Already produced: move on to the save step and load the result
                            cartoonAvatarActivity.binding.makeStepBackground.setBackgroundResource(2131165616);
                            cartoonAvatarActivity.binding.saveStepBackground.setBackgroundResource(2131165617);
                            cartoonAvatarActivity.binding.makeStepText.setTextColor(Color.parseColor("#33333333"));
                            cartoonAvatarActivity.binding.saveStepText.setTextColor(Color.parseColor("#000000"));
                            cartoonAvatarActivity.binding.makeButton.setVisibility(View.GONE);
                            cartoonAvatarActivity.binding.imageLabelText.setText(cartoonAvatarActivity.getString(2131755439));
                            cartoonAvatarActivity.binding.saveButton.setVisibility(View.VISIBLE);
                            // The tip views keep their space in the layout.
                            cartoonAvatarActivity.binding.makeTipImage.setVisibility(View.INVISIBLE);
                            cartoonAvatarActivity.binding.makeTipLayout.setVisibility(View.INVISIBLE);
                            cartoonAvatarActivity.binding.makeTipText.setVisibility(View.INVISIBLE);
                            // launchWhenResumed runs the load only while the activity is at least
                            // resumed and suspends it otherwise. The loader is given the order and
                            // the activity, and it receives the coroutine continuation.
                            LifecycleOwnerKt.getLifecycleScope(cartoonAvatarActivity).launchWhenResumed((scope, continuation) -> new CartoonAvatarLoader(order, cartoonAvatarActivity).load(continuation));
                            return;
                        }
                        // The dialog gets the order's total price boxed as a Float, a
                        // CartoonPayTypeHandler bound to this activity, and the shared NoOpAction9
                        // instance.
                        new PaymentDialog(Float.valueOf(order.totalPrice), new CartoonPayTypeHandler(cartoonAvatarActivity), NoOpAction9.INSTANCE).show(cartoonAvatarActivity.getSupportFragmentManager(), "PaymentDialog");
                    }
                }
                return;
            }
            default: {
                // Payment states follow the same dismiss-then-branch scheme as order states.
                StateData stateData = (StateData) o;
                CartoonAvatarActivity cartoonAvatarActivity = this.activity;
                DialogFragment dialogFragment = cartoonAvatarActivity.loadingDialog;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                int ordinal = stateData.state.ordinal();
                if (ordinal == 0) {
                    LoadingDialog loadingDialog = new LoadingDialog();
                    loadingDialog.show(cartoonAvatarActivity.getSupportFragmentManager(), "LoadingDialog");
                    cartoonAvatarActivity.loadingDialog = loadingDialog;
                } else if (ordinal == 1) {
                    // Failure shows a styled toast from a string resource and nothing else
                    // changes, so the pay button stays visible.
                    ToastUtils.make().setGravity(17, 0, 0).setBgColor(Color.parseColor("#80FFB627"))
                            .setTextSize(15).setTextColor(Color.parseColor("#FF313131")).show(2131755204);
                } else if (ordinal == 2) {
                    ToastUtils.make().setGravity(17, 0, 0).setBgColor(Color.parseColor("#80FFB627"))
                            .setTextSize(15).setTextColor(Color.parseColor("#FF313131")).show(2131755492);
                    // Success switches to the make button only, without the step highlighting that
                    // type 0 does.
                    cartoonAvatarActivity.binding.makeButton.setVisibility(View.VISIBLE);
                    cartoonAvatarActivity.binding.payButton.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
