/*
 * Creates an ID-photo order on the server from the tags, builds a local Order from the reply and
 * the given photo settings, stores and reports it on the IO dispatcher, and only then posts the
 * finished Order to the view model.
 */
package app.idphoto.coroutine

import app.idphoto.repo.UserBehaviorReporter
import app.idphoto.repo.UserModel
import app.network.ApiHolder
import app.photo.model.BackgroundStyle
import com.blankj.utilcode.util.ActivityUtils
import com.priderix.beautifier.entity.BeautifyLevel
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.dto.IdPhotoOrderDTO
import com.priderix.idphoto.entity.dao.HumanMatting
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.repo.dao.AppDatabase
import com.priderix.idphoto.viewmodel.OrderPreviewViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateOrderCoroutine(
    private val viewModel: OrderPreviewViewModel,
    private val tags: List<String>,
    private val specification: IdSpecification,
    private val background: List<BackgroundStyle>,
    private val imagePath: String?,
    private val thumbPath: String,
    private val faceBean: IdPhotoFace?,
    private val beautyLevel: BeautifyLevel?,
    private val copyNumber: Int,
    private val mattingPair: HumanMatting?,
    private val sceneDescription: String?
) {
    suspend fun run() {
        val order = withContext(Dispatchers.IO) {
            // With no signed-in user the id falls back to 0, and that 0 goes both to the server
            // request and into the stored record.
            val userId = UserModel.getUserInfo()?.id ?: 0L
            val orderDTO = IdPhotoOrderDTO(tags, userId)
            val order = ApiHolder.orderApi.createIdPhotoOrder(orderDTO)

            // A non-positive maximum size becomes 100: sizeMax 0 gives fileSizeKb 100, while 50
            // stays 50.
            var fileSizeKb = specification.sizeMax
            if (fileSizeKb <= 0) {
                fileSizeKb = 100
            }
            // The third argument is true only when the server's order state converts to 2; a null
            // product list is stored as an empty list.
            val orderBean = Order(
                order.orderId,
                userId,
                order.orderState.toInt() == 2,
                specification,
                "",
                0f,
                0f,
                0f,
                System.currentTimeMillis(),
                null,
                order.orderProducts ?: ArrayList(),
                order.payFee,
                background,
                imagePath,
                thumbPath,
                fileSizeKb,
                false,
                null,
                faceBean,
                beautyLevel,
                copyNumber,
                mattingPair,
                null,
                null,
                sceneDescription,
                null
            )

            AppDatabase.instance.orderDao().insertOrder(orderBean)
            // The report carries the simple class names of the activities in ActivityUtils'
            // current list.
            val activityList = ActivityUtils.getActivityList()
            val nameList = ArrayList(activityList.map { it.javaClass.simpleName })
            UserBehaviorReporter.reportCreateOrder(orderBean, nameList)
            orderBean
        }
        // If any step above throws, this post is skipped and the exception leaves run.
        viewModel.liveOrderState.postSuccess(order)
    }
}
