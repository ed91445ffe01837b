package app.ui.listeners;

import android.view.View;

import com.priderix.idphoto.R;
import com.priderix.idphoto.ui.dialog.LoginDialog;

import app.idphoto.repo.UserModel;

/**
 * Both types toggle the login-policy agreement (the check image and its text) and show its state.
 */
public final class LoginSecondaryListener implements View.OnClickListener {
    public final int type;
    public final LoginDialog dialog;

    public LoginSecondaryListener(LoginDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean agreed = !UserModel.INSTANCE.getLoginPolicyAgreed();
        UserModel.INSTANCE.setLoginPolicyAgreed(agreed);
        dialog.binding.checkPolicyView.setImageResource(agreed ? R.drawable.agreement_checked : R.drawable.agreement_unchecked);
    }
}
