/*
 * Singleton action whose invoke does nothing, for callers that require a callback.
 */
package app.idphoto.listener

/**
 * No-op action.
 */
object NoOpAction8 : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {}
}
