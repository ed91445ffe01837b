/*
 * Sends the id_photo_use_change_cloth report event with the user id and a JSON map of the cloth
 * category, cloth file name and VIP flag, each as a text/plain body.
 */
package app.idphoto.repo

import app.network.ApiHolder
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun reportUseChangeCloth(clothCategory: String, clothFileName: String) {
    val params = HashMap<String, Any>()
    params["clothCategory"] = clothCategory
    params["clothFileName"] = clothFileName
    // With no user info the flag is false, and the user id on the next line is sent as "0".
    params["isVip"] = UserModel.getUserInfo()?.isVipNow() ?: false
    val userId = "${UserModel.getUserInfo()?.id ?: 0L}".toRequestBody("text/plain".toMediaType())
    val moshi = Moshi.Builder().build().adapter(Map::class.java)
    // Key order in the JSON follows HashMap iteration, so it is not fixed.
    val paramsJson = moshi.toJson(params)
    val userParams = paramsJson.toRequestBody("text/plain".toMediaType())
    val event = "id_photo_use_change_cloth".toRequestBody("text/plain".toMediaType())
    try {
        // Any Exception from the call is swallowed, so a failed report does not reach the caller.
        ApiHolder.reportApi.submitReport(userId, event, null, userParams, null)
    } catch (e: Exception) {
        // 忽略上报异常
    }
}
