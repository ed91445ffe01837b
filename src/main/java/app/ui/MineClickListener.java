/*
 * Handles two Mine-page actions, chosen by the type given at construction, and both depend on
 * whether getUserInfoLiveData holds a value. Dialogs are shown on the fragment's child fragment
 * manager.
 */
package app.ui;

import android.view.View;

import com.priderix.idphoto.ui.dialog.LoginDialog;
import com.priderix.idphoto.ui.dialog.OnlineServiceDialog;
import com.priderix.idphoto.ui.fragment.MineFragment;

/**
 *  "我的"点击监听器
 */

public final class MineClickListener implements View.OnClickListener {
    public final int type;
    public final MineFragment fragment;
    
    public MineClickListener(MineFragment mineFragment, int i) {
        this.type = i;
        this.fragment = mineFragment;
    }
    
    public final void onClick(View view) {
        switch (type) {
            case 0:
                MineFragment mineFragment = fragment;
                // With no user info, a LoginDialog with ServiceLoginCallback is shown instead of
                // the online service dialog; with user info, OnlineServiceDialog opens directly.
                if (mineFragment.getViewModel().getUserInfoLiveData().getValue() == null) {
                    new LoginDialog(new ServiceLoginCallback(mineFragment)).show(mineFragment.getChildFragmentManager(), "LoginDialog");
                } else {
                    new OnlineServiceDialog().show(mineFragment.getChildFragmentManager(), "OnlineServiceDialog");
                }
                return;
            default:
                MineFragment mineFragment2 = fragment;
                // This path shows LoginDialog, with LoginCallback, only when user info is null;
                // with user info present, the click does nothing.
                if (mineFragment2.getViewModel().getUserInfoLiveData().getValue() == null) {
                    new LoginDialog(new LoginCallback(mineFragment2)).show(mineFragment2.getChildFragmentManager(), "LoginDialog");
                }
                return;
        }
    }
}
