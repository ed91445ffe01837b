/*
 * Holds one shared Moshi instance with LocalDateTimeAdapter registered. It is built on the first
 * read of moshi because lazy runs MoshiInitializer only then, and every later read returns that
 * same instance.
 */
package app.json

import com.priderix.idphoto.util.moshi.LocalDateTimeAdapter
import com.squareup.moshi.Moshi

object MoshiHelper {

    private val moshiLazy: Lazy<Moshi> = lazy(MoshiInitializer)

    @JvmStatic
    val moshi: Moshi get() = moshiLazy.value

    // Builds the shared Moshi instance with the LocalDateTime adapter methods registered
    private object MoshiInitializer : () -> Moshi {
        override fun invoke(): Moshi {
            return Moshi.Builder()
                .add(LocalDateTimeAdapter())
                .build()
        }

    }

    /**
     * Calls code only when both a and b are non-null; if either one is null, code never runs and
     * the result is null.
     */
    fun <A, B, R> ifBothNonNull(a: A?, b: B?, code: (A, B) -> R): R? = if (a != null && b != null) code(a, b) else null
}
