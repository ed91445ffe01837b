/*
 * Supplies one shared action that does nothing, for places requiring an action.
 */
package app.idphoto.listener

/** 空操作 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
