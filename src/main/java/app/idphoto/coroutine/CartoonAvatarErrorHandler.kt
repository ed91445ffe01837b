/*
 * Coroutine exception handler, registered under the caller-supplied key, that sends any uncaught
 * exception from its coroutine to the view model's order state as an error.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.CartoonAvatarViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CartoonAvatarErrorHandler(
    key: CoroutineContext.Key<*>,
    private val viewModel: CartoonAvatarViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.orderState.setError(exception)
    }
}
