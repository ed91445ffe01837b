/*
 * Coroutine context element, registered under the caller's key, that is offered uncaught coroutine
 * exceptions.
 */
package app.idphoto.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 描述 协程捕获异常处理器
 */
class LoggingExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        "exception: $exception"
    }
}
