/*
 * Cleans up local orders on the IO dispatcher: each order returned by findNotCartoonAvatarOrders
 * that is unfinished gets deleted, and the first finished one, if any, is posted to the view
 * model's order state.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.repo.dao.AppDatabase
import com.priderix.idphoto.viewmodel.CartoonAvatarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 卡通头像初始化任务
 */
class CartoonInitTask(private val viewModel: CartoonAvatarViewModel) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            MigrateUnpaidOrdersTask(viewModel)()
        }
    }

    class MigrateUnpaidOrdersTask(private val viewModel: CartoonAvatarViewModel) {

        suspend operator fun invoke() {
            val dao = AppDatabase.instance.orderDao()
            val idPhotoOrders = dao.findNotCartoonAvatarOrders()
            for (idPhoto in idPhotoOrders) {
                if (!idPhoto.isFinished) {
                    dao.deleteOrderById(idPhoto.orderId)
                }
            }
            // The list was read once before the deletes, so it still holds every fetched order; if
            // none is finished, orderState stays unchanged.
            val finishedOrder = idPhotoOrders.firstOrNull { it.isFinished }
            if (finishedOrder != null) {
                viewModel.orderState.postSuccess(finishedOrder)
            }
        }
    }
}
