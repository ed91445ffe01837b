/*
 * Sends one report of an image-edit event: the entry, the image source and the user's current VIP
 * flag are serialized to JSON and posted under the tag id_photo_main_entry with no file, and any
 * exception from the call is swallowed.
 */
package app.idphoto.repo

import app.network.ApiHolder
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun reportEditImageData(mainEntry: String, imageSource: String) {
    val userInfo = UserModel.getUserInfo()

    val payloadMap = hashMapOf<String, Any>(
        "mainEntry" to mainEntry,
        "imageSource" to imageSource,
        "isVip" to (userInfo?.isVipNow() ?: false)
    )


    val payloadJson = Moshi.Builder().build().adapter(Map::class.java)
        .toJson(payloadMap).toRequestBody("text/plain".toMediaType())

    // Missing user info gives user id 0, so the report is still sent when no user is loaded.
    val userId = UserModel.getUserInfo()?.id ?: 0
    val userIdBody = userId.toString().toRequestBody("text/plain".toMediaType())
    val tagBody = "id_photo_main_entry".toRequestBody("text/plain".toMediaType())

    try {
        ApiHolder.reportApi.submitReport(
            userId = userIdBody,
            tag = tagBody,
            tag2 = null,
            information = payloadJson,
            file = null
        )
    } catch (e: Exception) {
        // Report failures are ignored.
    }
}
