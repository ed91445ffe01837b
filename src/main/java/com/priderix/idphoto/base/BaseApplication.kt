/*
 * Application subclass that publishes itself as a static instance and owns a main-thread coroutine
 * scope for the whole app. At startup it builds encrypted "id_photo" preferences and copies every
 * entry of the plain "spUtils" file into them. It then empties the old file, so later launches
 * find nothing to migrate, and finally registers an app-status listener.
 */
package com.priderix.idphoto.base

import android.app.Application
import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.idphoto.repo.SpUtils
import app.idphoto.observer.AppStatusHandler
import com.blankj.utilcode.util.AppUtils

class BaseApplication : Application() {

    var timestamp: Long = 0
    var isEnabled: Boolean = true
    var launchTime: Long = 0

    companion object {
        /**
         * This is assigned in onCreate, and reading it or appContext before then throws
         * UninitializedPropertyAccessException.
         */
        @Volatile
        lateinit var instance: BaseApplication

        /**
         * SupervisorJob keeps one failed child coroutine from cancelling the other children of
         * this scope.
         */
        @JvmField
        val applicationScope: CoroutineScope =
            CoroutineScope(SupervisorJob() + Dispatchers.Main)

        val appContext: Context get() = instance
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        val old = getSharedPreferences("spUtils", MODE_PRIVATE)
        val masterKey = MasterKey.Builder(this)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        // SpUtils.prefs must be assigned before the migration below, because each copied entry is
        // written through it.
        SpUtils.prefs = EncryptedSharedPreferences.create(
            this,
            "id_photo",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // SharePrefences迁移
        if (old.all.isNotEmpty()) {
            old.all.forEach {  entry ->
                "copyTo: 迁移数据: key=${entry.key}"
                SpUtils.putValue(SpUtils.prefs, entry.key, entry.value)
            }
            // The old file is cleared only after every entry has been copied, so the next launch
            // sees an empty map and skips the migration.
            old.edit().run {
                clear()
                apply()
            }
        }
        // A non-VIP user back from more than 10 s in the background goes through the launcher.
        AppUtils.registerAppStatusChangedListener(AppStatusHandler(this))
    }
}
