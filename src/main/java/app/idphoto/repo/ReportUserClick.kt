/*
 * Sends the id_photo_click report event with the user id and a JSON map of the given main entry
 * and the VIP flag, each as a text/plain body.
 */
package app.idphoto.repo

import app.network.ApiHolder
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun reportUserClick(mainEntry: String) {
    val params = HashMap<String, Any>()
    params["mainEntry"] = mainEntry
    // With no user info the flag is false, and the user id below is sent as "0".
    params["isVip"] = UserModel.getUserInfo()?.isVipNow() ?: false
    val moshi = Moshi.Builder().build().adapter(Map::class.java)
    // Gives a JSON object such as {"mainEntry":"…","isVip":true}, with keys in HashMap order.
    val paramsJson = moshi.toJson(params)
    val userParams = paramsJson.toRequestBody("text/plain".toMediaType())
    val userId = "${UserModel.getUserInfo()?.id ?: 0L}".toRequestBody("text/plain".toMediaType())
    val event = "id_photo_click".toRequestBody("text/plain".toMediaType())
    try {
        // Any Exception from the call is swallowed, so a failed report does not reach the caller.
        ApiHolder.reportApi.submitReport(userId, event, null, userParams, null)
    } catch (e: Exception) {
        // 忽略上报异常
    }
}
