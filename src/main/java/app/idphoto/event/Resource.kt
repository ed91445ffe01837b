package app.idphoto.event

/**
 * One value handed to the screens through LiveData: a server message, a login or a pay outcome.
 * It is handed out once; a screen that starts observing later reads null, which the observers skip.
 */
class Resource<out T>(private val value: T) {
    private var handled = false

    val content: T?
        get() = if (handled) null else value.also { handled = true }
}
