package app.ui.listeners

import com.blankj.utilcode.util.ToastUtils
import com.priderix.idphoto.R
import com.priderix.idphoto.ui.dialog.LoginDialog

/**
 * UserModel.loginPolicyCallback while a LoginDialog is open: a login tapped before the policy is
 * agreed asks the user to agree first.
 */
class LoginSuccessCallback(private val dialog: LoginDialog) : () -> Unit {
    override fun invoke() {
        if (dialog.isAdded) ToastUtils.showShort(R.string.login_agree_policy_first)
    }
}
