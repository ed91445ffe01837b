package app.random

import app.platform.PlatformSupport
import java.io.Serializable

abstract class RandomBase {

    abstract fun nextRandomInt(): Int


    /**
     * Companion object exposing default Random implementation.
     */
    companion object Default : RandomBase(), Serializable {
        /**
         * The platform chooses this once, when Default is first used. Every Default call delegates
         * to it.
         */
        val impl : RandomBase = PlatformSupport.instance.defaultRandom()

        override fun nextRandomInt(): Int {
            return impl.nextRandomInt()
        }

        /**
         * Default is serialized as SerializationProxy, whose readResolve returns Default.
         * Deserializing therefore yields the existing instance, not a copy.
         */
        private fun writeReplace(): Any = SerializationProxy

        // Resolves back to the Default instance after deserialization
        object SerializationProxy : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = Default
        }
    }
}
