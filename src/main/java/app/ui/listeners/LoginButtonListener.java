/*
 * Handles one login dialog button, chosen by type. The WeChat and QQ paths check the policy
 * agreement and leave the dialog open. Any other type only closes the dialog.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.priderix.idphoto.ui.activity.QqEnterActivity;
import com.priderix.idphoto.ui.dialog.LoginDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.idphoto.order.WxApiHolder;
import app.idphoto.repo.UserModel;

/**
 * Type 0 signs in with WeChat, 1 with QQ; any other type closes the dialog. A sign-in starts only
 * once the login policy is agreed.
 */
public final class LoginButtonListener implements View.OnClickListener {
    public final int type;
    public final LoginDialog dialog;

    public LoginButtonListener(LoginDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                if (!UserModel.INSTANCE.isAgreeLoginPolicy()) {
                    return;
                }
                // When no WeChat API is available, the tap does nothing and shows nothing.
                IWXAPI api = WxApiHolder.Companion.getApi();
                if (api == null) {
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                // WeChat sends the state value back unchanged in its auth response, so that
                // response can be matched to this request.
                req.scope = "snsapi_userinfo";
                req.state = "id_photo_login";
                api.sendReq(req);
                return;
            }
            case 1:
                if (UserModel.INSTANCE.isAgreeLoginPolicy()) {
                    // requireContext throws if the dialog is no longer attached when tapped.
                    dialog.startActivity(new Intent(dialog.requireContext(), QqEnterActivity.class));
                }
                return;
            default:
                dialog.dismiss();
        }
    }
}
