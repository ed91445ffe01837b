/*
 * Turns a QQ login response into an IdPhotoUserInfo, logs in through the user API and saves the
 * returned user, then reports the outcome in ApiErrorHandler.loginResult; success, failure, error
 * and cancel all finish the activity.
 */
package app.idphoto.listener

import androidx.lifecycle.lifecycleScope
import app.error.UiError
import app.idphoto.repo.ApiErrorHandler
import app.idphoto.repo.UserModel
import app.login.LoginCallback
import app.network.ApiHolder
import app.idphoto.event.Resource
import com.priderix.idphoto.entity.api.IdPhotoUserInfo
import com.priderix.idphoto.ui.activity.QqEnterActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Logs in with the QQ user info, saves the user and reports the result.
 */
class QqEnterLoginCallback(
    private val activity: QqEnterActivity,
    private val openId: String,
) : LoginCallback {
    override fun onComplete(response: Any) {
        // Runs in the activity's lifecycle scope, so the request is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            try {
                val json = JSONObject(response.toString())
                val nickname = json.optString("nickname")
                val province = json.optString("province")
                val city = json.optString("city")
                val avatarUrl = json.optString("figureurl_qq")
                // getString throws when gender is missing, so the generic catch reports a failed
                // login; the optString fields fall back to empty strings instead.
                val gender = if (json.getString("gender") == "\u7537") 1 else 0
                // Only openId and the response fields are real data; the id is 0L and the
                // remaining empty strings and zero are fixed fillers.
                val userInfo = IdPhotoUserInfo(0L, "qq", openId, "", nickname, gender,
                    avatarUrl, province, city, "", 0)
                val result = ApiHolder.userApi.login(userInfo)
                UserModel.saveUserInfo(result)
                ApiErrorHandler.loginResult.value = Resource(true)
                activity.finish()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that it is not reported as a failed login.
                throw e
            } catch (e: Exception) {
                ApiErrorHandler.loginResult.value = Resource(false)
                activity.finish()
            }
        }
    }

    /**
     * SDK errors and user cancels report failure the same way as a failed API call.
     */
    override fun onError(uiError: UiError) {
        ApiErrorHandler.loginResult.value = Resource(false)
        activity.finish()
    }

    override fun onCancel() {
        ApiErrorHandler.loginResult.value = Resource(false)
        activity.finish()
    }
}
