/*
 * Sends the id_photo_use_beautify report event with the user id and a JSON map holding the VIP
 * flag, each as a text/plain body.
 */
package app.idphoto.repo

import app.network.ApiHolder
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun reportUseBeautify() {
    val params = HashMap<String, Any>()
    // With no user info the flag is false, and below the user id is sent as "0".
    params["isVip"] = UserModel.getUserInfo()?.isVipNow() ?: false
    val moshi = Moshi.Builder().build().adapter(Map::class.java)
    // Gives a JSON object such as {"isVip":true}.
    val paramsJson = moshi.toJson(params)
    val userParams = paramsJson.toRequestBody("text/plain".toMediaType())
    val event = "id_photo_use_beautify".toRequestBody("text/plain".toMediaType())
    val userId = "${UserModel.getUserInfo()?.id ?: 0L}".toRequestBody("text/plain".toMediaType())
    try {
        // Any Exception from the call is swallowed, so a failed report does not reach the caller.
        ApiHolder.reportApi.submitReport(userId, event, null, userParams, null)
    } catch (e: Exception) {
        // 忽略上报异常
    }
}
