/*
 * A coroutine exception handler, registered under the given key, that posts every exception it
 * receives to the photo edit model's save state as an error.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.PhotoEditViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PhotoEditErrorHandler2(key: CoroutineContext.Key<*>, private val viewModel: PhotoEditViewModel) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.saveState.postError(exception)
    }
}
