/*
 * Coroutine exception handler, stored under a key the caller supplies, that discards every
 * uncaught exception it receives.
 */
package app.idphoto.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class IgnoreExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    // 异常直接忽略
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
