/*
 * Asks the server to restart one portrait task, then queries that task and stores the first result
 * on the order. The outcome goes to the order view model through postValue, so it can be delivered
 * from a background thread.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.base.livedata.StateData
import com.priderix.idphoto.entity.PortraitTaskId
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.repo.dao.AppDatabase
import com.priderix.idphoto.viewmodel.MyOrderViewModel
import app.network.ApiHolder

class RestartTaskInnerCoroutine(
    private val taskId: PortraitTaskId,
    private val order: Order,
    private val model: MyOrderViewModel
) {
    suspend operator fun invoke() {
        val api = ApiHolder.userApi
        // The restart call's return value is not used; only the follow-up query decides between
        // the success and error states.
        api.restartPortraitTask(taskId)
        val portraitTaskEntityList = ApiHolder.userApi.queryPortraitTasks(listOf(taskId))
        val t = portraitTaskEntityList.firstOrNull()
        // An empty query result posts an ERROR state. Otherwise the task result is copied into
        // orderPortraitInfo, which is skipped when that is null, and the order is still saved and
        // posted with SUCCESS.
        if (t == null) {
            model.payStatusLiveData.postValue(
                StateData(StateData.State.ERROR, null, Throwable("重新生成失败"))
            )
        } else {
            order.orderPortraitInfo?.taskResult = t
            AppDatabase.instance.orderDao().updateOrder(order)
            model.orderLiveData.postValue(order)
            model.payStatusLiveData.postValue(StateData(StateData.State.SUCCESS, true))
        }
    }
}
