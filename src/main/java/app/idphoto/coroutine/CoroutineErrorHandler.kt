/*
 * A coroutine context element, registered under whatever key the caller passes, that serves as an
 * exception handler and does nothing with what it receives.
 */
package app.idphoto.coroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    // Uncaught coroutine exceptions are ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
