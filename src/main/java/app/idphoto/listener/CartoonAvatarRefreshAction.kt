/*
 * Refreshes the cartoon avatar screen by having its view model create a new cartoon avatar order.
 */
package app.idphoto.listener

import com.priderix.idphoto.ui.activity.CartoonAvatarActivity

class CartoonAvatarRefreshAction(private val activity: CartoonAvatarActivity) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.createCartoonAvatarOrder()
    }
}
