/*
 * An in-memory JCA provider registered under the name "AndroidKeyStore". It offers a KeyStore and
 * an AES KeyGenerator, and both share one alias-to-key map. The app's code asks for keys in the
 * usual way: a KeyGenParameterSpec passed to the generator gives the alias and key size,
 * generateKey stores the key under that alias, and the KeyStore reads it back by the same alias.
 * install must run before the first lookup by provider name. Each generator must also be
 * initialised with a spec before it makes a key.
 */
package com.priderix.idphoto.data

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Test-side stand-in for the device's "AndroidKeyStore" (Robolectric has none): AES keys made by
 * the JDK and kept in memory under their alias. Installed by the tests, never by the app.
 */
object TestKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
    /**
     * Provider is Serializable; this makes deserialization return the singleton rather than a
     * second provider.
     */
    private fun readResolve(): Any = TestKeyStore

    /**
     * Shared by every Store and Generator this provider creates, and kept for as long as the
     * object lives, so keys survive from one test to the next within it; synchronized because key
     * work may run off the main thread.
     */
    private val secretKeys = Collections.synchronizedMap(HashMap<String, Key>())

    init {
        // newInstance is overridden to build the class directly, so the class-name string only
        // satisfies the Service constructor.
        putService(object : Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Store()
        })
        putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Generator()
        })
    }

    fun install() {
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    class Generator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        /**
         * This leaves spec null, so a later generateKey fails on spec!!.
         */
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any parameter type other than KeyGenParameterSpec throws ClassCastException here.
            spec = params as KeyGenParameterSpec
        }
        /**
         * The requested size is ignored; the size always comes from the spec.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey(): SecretKey {
            val s = spec!!
            // The real key comes from the JDK's SunJCE AES generator at the spec's size, for
            // example a 256-bit key for keySize 256; an existing key under the same alias is
            // overwritten.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(s.keySize) }.generateKey()
            secretKeys[s.keystoreAlias] = key
            return key
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored; an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = secretKeys[alias]
        /**
         * Only secret keys are held, so there are never certificates or chains.
         */
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        /**
         * No date is stored: every call answers with the current time.
         */
        override fun engineGetCreationDate(alias: String?): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            secretKeys[alias] = key
        }
        /**
         * Only Key objects can be stored; key bytes and certificate entries are refused.
         */
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            secretKeys.remove(alias)
        }
        /**
         * Copies the aliases into a list first, so later changes to the map do not disturb the
         * enumeration.
         */
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(secretKeys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = secretKeys.containsKey(alias)
        override fun engineSize(): Int = secretKeys.size
        override fun engineIsKeyEntry(alias: String): Boolean = secretKeys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        /**
         * Nothing is written or read, so KeyStore.load(null) succeeds and the map is the only
         * state.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
