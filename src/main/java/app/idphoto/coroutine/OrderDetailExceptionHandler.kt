/*
 * Coroutine exception handler that turns any uncaught exception in its coroutine into an error
 * state on the order-detail view model's saveState, so observers of that state learn the save
 * failed.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.OrderDetailViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class OrderDetailExceptionHandler(
  key: CoroutineContext.Key<*>,
  private val viewModel: OrderDetailViewModel
) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    viewModel.saveState.setError(Throwable())
  }
}
