/*
 * Exception handler that reports a failed coroutine to the photo edit view model by setting the
 * exception as an error on its save state.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.PhotoEditViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PhotoEditExceptionHandler2(
    key: CoroutineContext.Key<*>,
    private val viewModel: PhotoEditViewModel
) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Observers of saveState receive the error instead of the app crashing, and the failed
        // coroutine's work is lost.
        viewModel.saveState.setError(exception)
    }
}
