package app.ui.listeners

/** LoginDialog's default login-success action: nothing more to do. */
object EmptyLoginCallback : () -> Unit {
    override fun invoke() {}
}
