/*
 * Creates an ID portrait order. It finds the product with id "id_portrait" in the app config and
 * requests an order for it with the current user id. It then stores a local Order built from the
 * response, the task id and the view model's AI portrait, and posts that Order to the order state.
 * A missing config or product posts an error and returns before any request.
 */
package app.idphoto.coroutine

import app.network.ApiHolder
import app.idphoto.repo.AppConfigHolder
import app.idphoto.repo.UserModel
import com.priderix.idphoto.entity.PortraitTaskId
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.dto.IdPhotoOrderDTO
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.entity.dao.OrderPortraitInfo
import com.priderix.idphoto.repo.dao.AppDatabase
import com.priderix.idphoto.viewmodel.AIPhotoPreviewViewModel

class CreateOrderJob(
    private val taskId: PortraitTaskId,
    private val viewModel: AIPhotoPreviewViewModel
) {
    suspend fun execute() {
        // Falls back to 0 when there is no user info or no id.
        val userInfo = UserModel.getUserInfo()?.id ?: 0L

        // 下单
        val appConfig = AppConfigHolder.appConfig
        val product = appConfig?.products?.firstOrNull { it.id == "id_portrait" }
        if (product == null) {
            viewModel.orderState.postError(Throwable("创建订单失败"))
            return
        }

        val specification = IdSpecification.aiPhoto
        val portraitInfo = OrderPortraitInfo(taskId, viewModel.aiPortrait)
        val dto = IdPhotoOrderDTO(listOf(product.id), userInfo)
        val order = ApiHolder.orderApi.createIdPhotoOrder(dto)
        // The order counts as paid when the server order state is 2, and missing products become
        // an empty list.
        val orderInfo = Order(
            order.orderId, userInfo, order.orderState.toInt() == 2,
            specification, "", 0f, 0f, 0f, System.currentTimeMillis(), null,
            order.orderProducts ?: ArrayList(), order.payFee, emptyList(), null, "", 100, false,
            idPhotoFace = null, beautifyLevel = null,
            orderPortraitInfo = portraitInfo
        )
        AppDatabase.instance.orderDao().insertOrder(orderInfo)
        viewModel.orderState.postSuccess(orderInfo)
    }
}
