/*
 * Coroutine exception handler for photo-edit work. Any uncaught exception becomes an error on the
 * view model's saveState, so observers of that state see the failure.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.PhotoEditViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PhotoEditErrorHandler(
    private val viewModel: PhotoEditViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.saveState.setError(exception)
    }

}
