package com.priderix.idphoto.data

import android.content.pm.Signature
import android.content.pm.SigningInfo
import com.blankj.utilcode.util.Utils
import com.priderix.idphoto.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import stubs.backend.BackendServer
import java.security.MessageDigest

/** The backend stand-in, one per sandbox: ApiHolder keeps the first base URL it reads. */
object TestBackend {
    const val CERT = "30820122300d06092a864886f70d01010105000382010f00"

    val server: BackendServer by lazy {
        val app = RuntimeEnvironment.getApplication()
        val sha1 = MessageDigest.getInstance("SHA-1").digest(Signature(CERT).toByteArray()).joinToString("") { "%02x".format(it) }
        BackendServer.start(0, app.getString(R.string.response_key), sha1).also {
            System.setProperty("idphoto.api", it.url())
            System.setProperty("idphoto.weixin", it.url() + "weixin/")
            System.setProperty("idphoto.oss", it.url())
        }
    }

    /** Robolectric gives the package no signing certificate; the interceptor signs with it. */
    fun signWith(cert: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            Shadow.newInstanceOf(SigningInfo::class.java).also { shadowOf(it).setSignatures(arrayOf(Signature(cert))) }
    }

    /**
     * utilcode's init (its own provider does it on a device; Robolectric merges no AAR manifests),
     * the test certificate, and the running server.
     */
    fun prepare(): BackendServer {
        Utils.init(RuntimeEnvironment.getApplication())
        signWith(CERT)
        return server
    }
}
