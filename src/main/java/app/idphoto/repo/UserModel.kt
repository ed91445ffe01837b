/*
 * Holds the current user info, cached in memory and stored as JSON under the "user_info"
 * preference key. Reads load the cache from preferences only when needed, and saves and removals
 * update both copies on the IO dispatcher. Also tracks whether the login policy was agreed, with a
 * callback for when it was not.
 */
package app.idphoto.repo

import androidx.core.content.edit
import app.json.MoshiHelper
import com.priderix.idphoto.entity.api.IdPhotoUserInfo
import com.priderix.idphoto.entity.api.IdPhotoUserInfoJsonAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UserModel {

    private var cachedUserInfo: IdPhotoUserInfo? = null

    @JvmStatic
    fun getUserInfo(): IdPhotoUserInfo? {
        // Preferences are read only while the cache is null, so a missing entry is read again on
        // every call.
        if (cachedUserInfo == null) {
            val value = SpUtils.prefs.all["user_info"] as String?
            cachedUserInfo = if (value == null) {
                null
            } else {
                IdPhotoUserInfoJsonAdapter(MoshiHelper.moshi).fromJson(value)
            }
        }
        return cachedUserInfo
    }

    /**
     * Invoked by isAgreeLoginPolicy whenever loginPolicyAgreed is false, and does nothing by
     * default.
     */
    var loginPolicyCallback: () -> Unit = {}

    var loginPolicyAgreed = false

    fun isAgreeLoginPolicy(): Boolean {
        if (loginPolicyAgreed == false) {
            loginPolicyCallback.invoke()
        }

        // The flag is read after the callback runs, so a callback that sets it synchronously makes
        // this return true.
        val isLoginAgreePolicy = loginPolicyAgreed
        return isLoginAgreePolicy
    }

    suspend fun removeUserInfo() {
        withContext(Dispatchers.IO) {
            SpUtils.prefs.edit {
                remove("user_info")
            }
            cachedUserInfo = null
        }
    }

    suspend fun saveUserInfo(userInfo: IdPhotoUserInfo) {
        withContext(Dispatchers.IO) {
            // The cache is set before serializing, so getUserInfo returns the new value even
            // before the preference write completes.
            cachedUserInfo = userInfo
            val value =
                IdPhotoUserInfoJsonAdapter(MoshiHelper.moshi).toJson(userInfo)
            SpUtils.put("user_info", value)
        }
    }

}
