/*
 * Exception handler that drops each uncaught exception it is given, acting the same as
 * DiscardExceptionHandler.
 */
package app.idphoto.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller picks the key, and it serves as a coroutine's handler only under
 * CoroutineExceptionHandler.Key.
 */
class NoOpExceptionHandler2(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // 不做任何事情，以丢弃异常
    }
}
