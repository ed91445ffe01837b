/*
 * Creates an order on the server: the nested task wraps the payload in a one-item list with the
 * user's id and calls the order API on the IO dispatcher, and the outer task stores the returned
 * order in the view model's order state.
 */
package app.idphoto.coroutine

import app.network.ApiHolder
import com.priderix.idphoto.entity.api.IdPhotoOrder
import com.priderix.idphoto.entity.api.IdPhotoUserInfo
import com.priderix.idphoto.entity.api.dto.IdPhotoOrderDTO
import com.priderix.idphoto.viewmodel.OpenVipViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 请求服务端创建证件照订单
 */
class RequestOrderTask(
    private val viewModel: OpenVipViewModel,
    private val payload: String,
    private val userInfo: IdPhotoUserInfo
) {

    suspend operator fun invoke() {
        val order = withContext(Dispatchers.IO) {
            FetchOrderTask(payload, userInfo).invoke()
        }
        // This runs only after the IO call returns; if the API call throws, the state is not
        // updated and the exception reaches the caller.
        viewModel.orderState.setSuccess(order)
    }

    class FetchOrderTask(private val payload: String, private val userInfo: IdPhotoUserInfo) {

        suspend operator fun invoke() : IdPhotoOrder {
            val requestDto = IdPhotoOrderDTO(listOf(payload), userInfo.id)
            return ApiHolder.orderApi.createIdPhotoOrder(requestDto)
        }
    }
}
