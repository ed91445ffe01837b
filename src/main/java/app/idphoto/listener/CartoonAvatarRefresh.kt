/*
 * Callback that, when invoked, asks the cartoon avatar page's view model to create a cartoon
 * avatar order.
 */
package app.idphoto.listener

import com.priderix.idphoto.ui.activity.CartoonAvatarActivity

/**
 * 卡通头像页面的回调，触发 ViewModel 刷新
 */
 class CartoonAvatarRefresh(
    private val activity: CartoonAvatarActivity
):()->Unit {
    override fun invoke() {
        activity.viewModel.createCartoonAvatarOrder()
    }
}
