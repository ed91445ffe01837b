/*
 * Handles coroutine exceptions by discarding them, so any uncaught exception that reaches this
 * handler is dropped instead of going to the default handler.
 */
package app.idphoto.coroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * [CoroutineExceptionHandler] 的空实现
 */
class EmptyExceptionHandler2(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // 不进行任何操作
    }

}
