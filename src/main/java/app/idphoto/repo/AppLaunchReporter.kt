/*
 * Sends an app-launch report to the report API, passing the user id, a fixed event name and a JSON
 * map holding the VIP flag, each as a plain-text request body.
 */
package app.idphoto.repo

import app.network.ApiHolder
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

object AppLaunchReporter {

    /**
     * 报告APP启动
     */
    suspend fun reportAppLaunch() {
        val ext = HashMap<String, Boolean>()
        // When there is no user info the user counts as non-VIP, so the JSON becomes
        // {"isVip":false}.
        ext["isVip"] = UserModel.getUserInfo()?.isVipNow() ?: false
        val extJson = Moshi.Builder().build().adapter<Map<*, *>>(Map::class.java).toJson(ext)
        val extBody = extJson.toRequestBody("text/plain".toMediaTypeOrNull())
        // When no user info is available the user id falls back to 0.
        val userIdBody = (UserModel.getUserInfo()?.id ?: 0).toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val nameBody = "id_photo_app_launching".toRequestBody("text/plain".toMediaTypeOrNull())
        // Any exception from the submission is swallowed, so a failed report never reaches the
        // caller.
        try {
            ApiHolder.reportApi.submitReport(
                userIdBody,
                nameBody,
                null,
                extBody,
                null
            )
        } catch (e: Exception) {

        }
    }

}
