package com.priderix.idphoto.data

import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.idphoto.observer.AppStatusHandler
import app.idphoto.repo.ApiErrorHandler
import app.idphoto.repo.AppConfigHolder
import com.blankj.utilcode.util.Utils
import com.priderix.idphoto.base.BaseApplication
import com.priderix.idphoto.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowEnvironment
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
        // Robolectric's external storage starts unmounted; the app keeps its photos there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Each test is a fresh start of the app, but Robolectric's per-test application shares the
        // sandbox's statics: the first-foreground flag, and utilcode's static list of app-status
        // listeners, which still holds the handlers of earlier tests' applications.
        AppConfigHolder.hasForegrounded = false
        // utilcode's foreground count outlives a test too, so this start may be told "foreground"
        // again without a background first: the app has just come, not come back after long.
        (RuntimeEnvironment.getApplication() as BaseApplication).timestamp = System.currentTimeMillis()
        val lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        val listeners = lifecycle.getDeclaredField("mStatusListeners").apply { isAccessible = true }
            .get(lifecycle.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)) as MutableList<*>
        listeners.removeAll { it is AppStatusHandler && it.application !== RuntimeEnvironment.getApplication() }
        // Earlier tests' screens are never destroyed: they would still take the process-wide results.
        for (result in listOf(ApiErrorHandler.errorLiveData, ApiErrorHandler.loginResult, ApiErrorHandler.payResult)) {
            @Suppress("UNCHECKED_CAST") val data = result as MutableLiveData<Any?>
            val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data) as Iterable<Map.Entry<Observer<Any?>, *>>
            observers.map { it.key }.forEach { data.removeObserver(it) }
        }
        signWith(CERT)
        return server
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
