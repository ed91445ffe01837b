/*
 * Handles three actions on the Mine page, chosen by the type given at construction. Type 0 opens
 * the settings screen, 1 opens the VIP screen, and any other value copies the user's id to the
 * clipboard.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.priderix.idphoto.entity.api.IdPhotoUserInfo;
import com.priderix.idphoto.ui.activity.OpenVipActivity;
import com.priderix.idphoto.ui.activity.SettingsActivity;
import com.priderix.idphoto.ui.fragment.MineFragment;

/**
 *  "我的"界面点击监听器
 */

public final class MineActionClickListener implements View.OnClickListener {
    public final int type;
    public final MineFragment fragment;
    
    public MineActionClickListener(MineFragment mineFragment, int i) {
        this.type = i;
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        MineFragment mineFragment;
        switch (type) {
            case 0:
                mineFragment = fragment;
                mineFragment.startActivity(new Intent(mineFragment.getContext(), SettingsActivity.class));
                return;
            case 1:
                mineFragment = fragment;
                mineFragment.startActivity(new Intent(mineFragment.getContext(), OpenVipActivity.class));
                return;
            default:
                mineFragment = fragment;
                IdPhotoUserInfo value = (IdPhotoUserInfo)mineFragment.getViewModel().getUserInfoLiveData().getValue();
                // With no user info loaded, nothing is copied and no toast appears. Otherwise the
                // id is turned into text with String.valueOf and copied, and a short toast from
                // string resource 2131755564 is shown.
                if (value != null) {
                    ClipboardUtils.copyText((CharSequence)String.valueOf(value.id));
                    ToastUtils.showShort(2131755564);
                }
                return;
        }
    }
}
