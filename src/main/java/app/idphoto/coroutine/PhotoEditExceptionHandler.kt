/*
 * Coroutine exception handler, stored under a caller-supplied key, that posts any uncaught
 * exception as an error on the edit view model's save state.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.PhotoEditViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PhotoEditExceptionHandler(
   key: CoroutineContext.Key<*>,
   private val viewModel: PhotoEditViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
   override fun handleException(context: CoroutineContext, exception: Throwable) {
      viewModel.saveState.postError(exception)
   }
}
