/*
 * Coroutine exception handler, registered under the caller's key, that marks the preview view
 * model's specLiveData as failed on any uncaught exception. It reports a new empty Throwable
 * rather than the exception it received.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.PreviewViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PreviewExceptionHandler(key: CoroutineContext.Key<*>, private val viewModel: PreviewViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.specLiveData.setError(Throwable())
    }
}
