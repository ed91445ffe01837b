/*
 * Coroutine exception handler registered under a context key the caller chooses.
 */
package app.idphoto.repo

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * [UserExceptionHandler] 是 [CoroutineExceptionHandler] 的封装
 */
class UserExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Ignores every exception it receives, with nothing logged or rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
