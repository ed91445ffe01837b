/*
 * Wraps one SharedPreferences instance for typed writes and reads; prefs must be assigned before
 * any call.
 */
package app.idphoto.repo

import android.content.SharedPreferences
import androidx.core.content.edit

object SpUtils {

    lateinit var prefs : SharedPreferences

    inline fun <reified T> put(key: String, value: T) =
        putValue(prefs, key, value)

    fun putValue(
        preferences: SharedPreferences,
        key: String,
        value: Any?
    ) {
        // A null value matches String? and writes a null string, which removes the key; types such
        // as Double write nothing.
        when(value){
            is String? -> preferences.edit { putString(key, value) }
            is Int -> preferences.edit { putInt(key, value) }
            is Boolean -> preferences.edit { putBoolean(key, value) }
            is Float -> preferences.edit { putFloat(key, value) }
            is Long -> preferences.edit { putLong(key, value) }
            else -> "Unsupported Type: $value"
        }
    }

    fun getBoolean(key: String, default: Boolean): Boolean = getValue(key, default) as Boolean

    fun getInt(key: String?, default: Int): Int = getValue(key, default) as Int

    fun getString(key: String?, default: String?): String? = getValue(key, default) as String?

    fun getValue(
        key: String?,
        default: Any?
    ): Any? {
        // An absent key falls back to default; a stored value of another type makes the typed
        // getters' casts throw.
        return prefs.all[key] ?: default
    }
}
