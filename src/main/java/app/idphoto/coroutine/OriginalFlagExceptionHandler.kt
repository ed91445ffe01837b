/*
 * Exception handler that records is_original as false through SpUtils when a coroutine fails,
 * instead of reporting the exception.
 */
package app.idphoto.coroutine

import app.idphoto.repo.SpUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class OriginalFlagExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // This is the key isOriginalCoroutine writes, and the exception itself is discarded.
        SpUtils.put("is_original", false)
    }
}
