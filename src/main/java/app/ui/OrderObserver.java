/*
 * Observes two values for the My Orders page, chosen by the type given at construction. Type 0
 * receives the order list, and any other type receives a StateData load state. The list path fills
 * the order adapter, sets the visibility of b and d and restarts order polling. The state path
 * manages the fragment's loadingDialog and shows error messages.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.priderix.idphoto.base.livedata.StateData;
import com.priderix.idphoto.ui.dialog.LoadingDialog;
import com.priderix.idphoto.ui.fragment.MyOrderFragment;
import com.priderix.idphoto.viewmodel.MyOrderViewModel;

import java.util.List;

/**
 *  "我的订单"订单观察者
 */

 public final class OrderObserver implements Observer {
    public final int type;
    public final MyOrderFragment fragment;
    
    public OrderObserver(MyOrderFragment myOrderFragment, int i) {
        this.type = i;
        this.fragment = myOrderFragment;
    }
    
    public final void onChanged(Object obj) {
        MyOrderFragment myOrderFragment;
        switch (type) {
            case 0:
                myOrderFragment = fragment;
                List list = (List)obj;
                myOrderFragment.getOrderAdapter().setList(list);
                // An empty list makes b and d visible; a non-empty one sets them to GONE, so they
                // take no layout space.
                if (list.isEmpty()) {
                    myOrderFragment.binding.b.setVisibility(View.VISIBLE);
                    myOrderFragment.binding.d.setVisibility(View.VISIBLE);
                } else {
                    myOrderFragment.binding.b.setVisibility(View.GONE);
                    myOrderFragment.binding.d.setVisibility(View.GONE);
                }
                MyOrderViewModel viewModel = myOrderFragment.getOrderViewModel();
                // Passing null removes every pending callback and message on the poll handler, and
                // then pollRunnable runs at once. Each new list therefore starts polling afresh
                // instead of adding to runs already queued.
                viewModel.getPollHandler().removeCallbacksAndMessages(null);
                viewModel.getPollRunnable().run();
                return;
            default:
                myOrderFragment = fragment;
                StateData stateData = (StateData)obj;
                LoadingDialog loadingDialog = myOrderFragment.loadingDialog;
                // Any shown dialog is dismissed first, so ordinal 0 replaces it rather than
                // stacking a second one.
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                int ordinal = stateData.state.ordinal();
                // Ordinal 0 shows a new LoadingDialog. Ordinal 1 shows the error message as a long
                // toast only if both the error and its message are non-null. Any other ordinal
                // only dismisses the dialog.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        Throwable error = stateData.error;
                        if (error != null) {
                            String message = error.getMessage();
                            if (message != null) {
                                ToastUtils.showLong(message, new Object[0]);
                            }
                        }
                    }
                } else {
                    myOrderFragment.loadingDialog = new LoadingDialog();
                    myOrderFragment.loadingDialog.show(myOrderFragment.getChildFragmentManager(), "LoadingDialog");
                }
                return;
        }
    }
}
