package com.priderix.idphoto.start

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseApplication
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import stubs.backend.BackendServer
import java.security.MessageDigest

/**
 * The start as Android does it, for the tests and the README's start command: the backend
 * stand-in (one per JVM, the app pointed at it), the package's signing certificate that requests
 * are signed with, the launcher activity the manifest names, and the activities it starts.
 */
object StartSupport {
    private val certificate = Signature("30820122300d06092a864886f70d01010105000382010f00")

    val backend: BackendServer by lazy {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val sha1 = MessageDigest.getInstance("SHA-1").digest(certificate.toByteArray()).joinToString("") { "%02x".format(it) }
        BackendServer.start(0, app.getString(R.string.response_key), sha1).also { System.setProperty("idphoto.api", it.url()) }
    }

    /** Gives the package its certificate and makes sure the backend runs; call first in each test. */
    fun prepare(): BackendServer {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // utilcode's init provider (its AAR manifest) does this on a device.
        Utils.init(app)
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.signingInfo = Shadow.newInstanceOf(SigningInfo::class.java).also {
            val shadow = Shadow.extract<ShadowSigningInfo>(it)
            shadow.setSignatures(arrayOf(certificate))
            shadow.setPastSigningCertificates(arrayOf(certificate))
        }
        return backend
    }

    /** Starts the activity that answers the launcher intent, as the home screen does. */
    fun launch(): ActivityController<Activity> {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        return Robolectric.buildActivity(type, intent.setClassName(app, name)).setup()
    }

    /** Starts the activity that [from] asked for, or null when it asked for none. */
    fun follow(from: Activity): ActivityController<Activity>? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Runs the main looper until [done] holds (the backend answers on other threads). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }
}
