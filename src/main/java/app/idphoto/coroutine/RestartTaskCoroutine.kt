/*
 * Runs the portrait-task restart on Dispatchers.IO and suspends the caller until
 * RestartTaskInnerCoroutine finishes. An exception from it reaches the caller.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.entity.PortraitTaskId
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.viewmodel.MyOrderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestartTaskCoroutine(
    private val taskId: PortraitTaskId,
    private val order: Order,
    private val model: MyOrderViewModel
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            RestartTaskInnerCoroutine(taskId, order, model).invoke()
        }
    }
}
