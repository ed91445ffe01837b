/*
 * Carries a Throwable as a coroutine context element, found through its companion Key.
 */
package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionContext(val exception: Throwable) : AbstractCoroutineContextElement(ExceptionContext) {
    companion object Key : CoroutineContext.Key<ExceptionContext>
}
