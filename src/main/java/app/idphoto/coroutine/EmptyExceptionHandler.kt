/*
 * Coroutine exception handler that swallows every uncaught exception, so it never reaches the
 * thread's default uncaught-exception handler and nothing is reported.
 */
package app.idphoto.coroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class EmptyExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // Exceptions are deliberately ignored.
  }
}
