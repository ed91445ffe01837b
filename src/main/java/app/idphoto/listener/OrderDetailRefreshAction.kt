/*
 * Calls the order detail view model's saveIdPhoto on every invocation, without any state check.
 */
package app.idphoto.listener

import com.priderix.idphoto.ui.activity.OrderDetailActivity

class OrderDetailRefreshAction(
    private val activity: OrderDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.saveIdPhoto()
    }
}
