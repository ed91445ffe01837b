/*
 * Runs a suspending block with the wrapped collector as its receiver.
 */
package app.flow

class BlockFlow2<T>(
    val block: suspend FlowCollector2<T>.() -> Unit
) : AbstractFlow2<T>() {
    override suspend fun collectValues(collector: FlowCollector2<T>) {
        block(collector)
    }
}
