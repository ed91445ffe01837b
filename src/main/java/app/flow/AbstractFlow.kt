/*
 * Collection wraps the given collector with c_2 and the current coroutine context, lets subclasses
 * emit through collectValues, then calls releaseIntercepted whether that returns or throws.
 */
package app.flow

import coroutines.c_2
import kotlin.coroutines.coroutineContext

abstract class AbstractFlow2<T> : Flow2<T> {
    final override suspend fun collect(collector: FlowCollector2<T>) {
        val safeCollector = c_2(collector, coroutineContext)
        try {
            collectValues(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    abstract suspend fun collectValues(collector: FlowCollector2<T>)
}
