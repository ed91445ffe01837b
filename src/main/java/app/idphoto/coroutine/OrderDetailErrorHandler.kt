/*
 * Handles coroutine failures on order details by posting an error to the view model's save state.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.OrderDetailViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class OrderDetailErrorHandler(key: CoroutineContext.Key<*>, private val model: OrderDetailViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A new, empty Throwable is posted, so the original exception and its message are not
        // passed on.
        model.saveState.postError(Throwable())
    }

}
