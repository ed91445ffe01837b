package com.priderix.idphoto.data

import android.content.pm.Signature
import com.priderix.idphoto.R
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import java.security.MessageDigest

/** The backend stand-in, one per sandbox: ApiHolder keeps the first base URL it reads. */
object TestBackend {
    const val CERT = "30820122300d06092a864886f70d01010105000382010f00"

    val server: BackendServer by lazy {
        val app = RuntimeEnvironment.getApplication()
        val sha1 = MessageDigest.getInstance("SHA-1").digest(Signature(CERT).toByteArray()).joinToString("") { "%02x".format(it) }
        BackendServer.start(0, app.getString(R.string.response_key), sha1).also { System.setProperty("idphoto.api", it.url()) }
    }
}
