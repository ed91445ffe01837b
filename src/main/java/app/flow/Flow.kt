/*
 * A flow pushes its values into the collector passed to collect.
 */
package app.flow

interface Flow2<T> {
    suspend fun collect(collector: FlowCollector2<T>)
}
