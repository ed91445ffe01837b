/*
 * A singleton zero-argument action whose invocation does nothing and returns Unit.
 */
package app.idphoto.listener

object NoOpAction9 : Function0<Unit> {
    override fun invoke() = Unit
}
