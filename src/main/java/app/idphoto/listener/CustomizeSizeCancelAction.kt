package app.idphoto.listener

/**
 * Cancel of the custom-size ratio notice: the entry stays as it is.
 */
object CustomizeSizeCancelAction : () -> Unit {
    override fun invoke() {
    }
}
