/*
 * Builds Android Handlers and prefers asynchronous ones, whose messages are not held back by
 * synchronization barriers. It also exposes one such Handler on the main looper.
 */
package app.compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting

/**
 * Creates Android Handler instances.
 */
object HandlerCompat {
    @VisibleForTesting
    fun createHandler(looper: Looper?, async: Boolean): Handler {
        // Async path: API 28+ calls Handler.createAsync through reflection. Older versions try the
        // hidden (Looper, Callback, boolean) constructor with true, and fall back to a plain
        // Handler if that constructor is missing. The non-async path requires a non-null looper.
        return if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val factoryMethodAsync = Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                factoryMethodAsync.invoke(null, looper) as Handler
            } else {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
                    constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    Handler(looper!!)
                }
            }
        } else Handler(looper!!)
    }

    /**
     * Backed by an async handler on the main looper, or null if it cannot be created.
     */
    val mainThreadHandler: AbstractSupportBase? = runCatching {
        // runCatching turns any failure here, including a reflection failure on the API 28+ path,
        // into a null mainThreadHandler.
        HandlerSupport(createHandler(Looper.getMainLooper(), true), null, false)
    }.getOrNull()
}
