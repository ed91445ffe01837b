/*
 * A coroutine exception handler that discards every uncaught exception, so coroutines launched
 * with it fail without reporting anything.
 */
package app.idphoto.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class NoOpExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are ignored.
    }
}
