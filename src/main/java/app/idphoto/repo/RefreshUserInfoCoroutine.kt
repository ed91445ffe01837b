/*
 * Logs the stored user in again on the server and saves the user info the server returns. The
 * stored JSON is parsed according to its third_login_platform tag before the login call.
 */
package app.idphoto.repo

import androidx.core.content.edit
import app.json.MoshiHelper
import app.network.ApiHolder
import com.priderix.idphoto.entity.api.IdPhotoUserInfo
import com.priderix.idphoto.entity.api.IdPhotoUserInfoJsonAdapter
import org.json.JSONObject

internal object RefreshUserInfoCoroutine {

    suspend operator fun invoke() {
        val lastUserInfoJson: String =
            SpUtils.prefs.all["user_info"] as String? ?: ""
        // A missing or empty stored value means there is no saved user, so there is nothing to
        // refresh.
        if (lastUserInfoJson.isEmpty()) {
            return
        }

        var userInfo = JSONObject(lastUserInfoJson).let {
            val third_login_platform = it.optString("third_login_platform")
            // The tag chooses the parser, and a missing key becomes an empty string and uses the
            // default adapter.
            when (third_login_platform) {
                "微信" -> {
                    IdPhotoUserInfo.fromWeixinJson(lastUserInfoJson)
                }
                "QQ" -> {
                    SpUtils.prefs.edit {
                        remove("user_info")
                    }
                    null
                }
                else -> {
                    IdPhotoUserInfoJsonAdapter(MoshiHelper.moshi).fromJson(lastUserInfoJson)
                }
            }
        }
        // The value is null after the "QQ" branch or when a parser returns null.
        if (userInfo == null) {
            return
        }

        // The server's response replaces both the in-memory cache and the stored preference
        // through UserModel.
        val remoteUserInfo = ApiHolder.userApi.login(userInfo)
        UserModel.saveUserInfo(remoteUserInfo)
    }

}
