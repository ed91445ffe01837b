package app.ui

import com.priderix.idphoto.ui.fragment.MineFragment

/** After a login from the Mine tab: the user card shows the new user. */
class LoginCallback(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refreshUserInfo()
    }
}
