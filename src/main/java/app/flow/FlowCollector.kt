package app.flow

/**
 * Contravariant, so a collector of Any can collect a Flow2<String>.
 */
interface FlowCollector2<in T> {
    /**
     * Collects the value emitted by the upstream flow.
     */
    suspend fun emit(value: T)
}
