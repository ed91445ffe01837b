/*
 * Coroutine exception handler that swallows every uncaught exception, so a failing coroutine ends
 * without any report.
 */
package app.idphoto.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller picks the context key, and coroutines use it as their handler only when that key is
 * CoroutineExceptionHandler.Key.
 */
class DiscardExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // 不做任何事情，以丢弃异常
    }
}
