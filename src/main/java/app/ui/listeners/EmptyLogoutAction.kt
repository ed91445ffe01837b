package app.ui.listeners

/** LogoutDialog's default logout action: nothing more to do. */
object EmptyLogoutAction : () -> Unit {
    override fun invoke() {}
}
