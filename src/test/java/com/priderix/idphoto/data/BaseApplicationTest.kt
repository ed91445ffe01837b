/*
 * Checks the preferences move when the application starts. Values written to the plain spUtils
 * file before a second onCreate must afterwards be readable through SpUtils and be gone from the
 * plain file. They must also sit in the id_photo file under key names that are not the plain ones.
 */
package com.priderix.idphoto.data

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.idphoto.repo.SpUtils
import com.priderix.idphoto.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()
    }

    @Test
    fun oldPlainPrefsMoveIntoEncryptedPrefsOnStart() {
        // Robolectric built the application from the manifest and ran onCreate once.
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // Robolectric's application is the same object that BaseApplication.instance holds.
        assertEquals(app, BaseApplication.instance)
        val old = app.getSharedPreferences("spUtils", Context.MODE_PRIVATE)
        // commit writes synchronously, so the values are on disk before onCreate runs again.
        old.edit().putString("user_info", "{\"id\":7}").putBoolean("is_first_order", false).commit()

        app.onCreate() // the next start

        assertTrue(old.all.isEmpty())
        assertEquals("{\"id\":7}", SpUtils.getString("user_info", null))
        assertEquals(false, SpUtils.getBoolean("is_first_order", true))
        // The entries are stored encrypted: the key names don't show in the id_photo file.
        val stored = app.getSharedPreferences("id_photo", Context.MODE_PRIVATE).all
        assertTrue(stored.isNotEmpty())
        stored.keys.forEach { assertNotEquals("user_info", it) }
    }
}
