/*
 * Coroutine exception handler that turns any uncaught exception in its coroutine into an error
 * state on the cartoon-avatar view model's freeTrialState, so observers of that state learn the
 * work failed.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.CartoonAvatarViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CartoonAvatarExceptionHandler(
  key: CoroutineContext.Key<*>,
  private val viewModel: CartoonAvatarViewModel
) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    viewModel.freeTrialState.setError(Throwable())
  }
}
