package app.ui

import com.priderix.idphoto.ui.dialog.OnlineServiceDialog
import com.priderix.idphoto.ui.fragment.MineFragment

/** After a login asked for by online service: the user card shows the user, then the service opens. */
class ServiceLoginCallback(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refreshUserInfo()
        OnlineServiceDialog().show(fragment.childFragmentManager, "OnlineServiceDialog")
    }
}
