/*
 * Function object that does nothing when invoked, for callers that need a no-op callback.
 */
package app.idphoto.listener

object NoOpAction2: () -> Unit {
    override fun invoke() {
    }
}
